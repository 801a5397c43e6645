package com.calvizo.tic.tac.toe;

/**
 * Wrapper class for the resources.
 */
public final class R {
    /**
     * The resource identifiers.
     */
    public static final class id {
        public static final int _1_1 = 0x7f090008;
        public static final int _1_11 = 0x7f090017;
        public static final int _1_2 = 0x7f090002;
        public static final int _1_21 = 0x7f090011;
        public static final int _1_3 = 0x7f09000c;
        public static final int _1_31 = 0x7f09001b;
        public static final int _2_1 = 0x7f09000a;
        public static final int _2_11 = 0x7f090019;
        public static final int _2_2 = 0x7f090009;
        public static final int _2_21 = 0x7f090018;
        public static final int _2_3 = 0x7f090005;
        public static final int _2_31 = 0x7f090014;
        public static final int _3_1 = 0x7f090007;
        public static final int _3_11 = 0x7f090016;
        public static final int _3_2 = 0x7f09000b;
        public static final int _3_21 = 0x7f09001a;
        public static final int _3_3 = 0x7f090003;
        public static final int _3_31 = 0x7f090012;
        public static final int adView = 0x7f09000d;
        public static final int adView1 = 0x7f09000e;
        public static final int adView2 = 0x7f09001c;
        public static final int as = 0x7f09001e;
        public static final int as1 = 0x7f09001d;
        public static final int lines = 0x7f090001;
        public static final int lines1 = 0x7f090010;
        public static final int menu_settings = 0x7f09001f;
        public static final int pa = 0x7f090006;
        public static final int pa1 = 0x7f090015;
        public static final int pla = 0x7f09000f;
        public static final int spin = 0x7f090000;
        public static final int te = 0x7f090004;
        public static final int te1 = 0x7f090013;
    }

    /**
     * The resource identifiers.
     */
    public static final class anim {
        public static final int anima = 0x7f040000;
        public static final int spinner = 0x7f040001;
    }

    /**
     * The resource identifiers.
     */
    public static final class attr {
    }

    /**
     * The resource identifiers.
     */
    public static final class raw {
        public static final int tada = 0x7f050000;
        public static final int xp = 0x7f050001;
    }

    /**
     * The resource identifiers.
     */
    public static final class menu {
        public static final int activity_main = 0x7f080000;
    }

    /**
     * The resource identifiers.
     */
    public static final class string {
        public static final int admob_publisher_id = 0x7f060008;
        public static final int app_name = 0x7f060000;
        public static final int aut = 0x7f060004;
        public static final int hello_world = 0x7f060001;
        public static final int hg = 0x7f06000b;
        public static final int l = 0x7f06000a;
        public static final int men = 0x7f060005;
        public static final int menu_settings = 0x7f060002;
        public static final int ot = 0x7f060007;
        public static final int r = 0x7f060009;
        public static final int sett = 0x7f060006;
        public static final int title_activity_main = 0x7f060003;
    }

    /**
     * The resource identifiers.
     */
    public static final class drawable {
        public static final int b = 0x7f020000;
        public static final int cl = 0x7f020001;
        public static final int cool = 0x7f020002;
        public static final int grat = 0x7f020003;
        public static final int ic_action_search = 0x7f020004;
        public static final int ic_launcher = 0x7f020005;
        public static final int o = 0x7f020006;
        public static final int pl = 0x7f020007;
        public static final int playa = 0x7f020008;
        public static final int player1 = 0x7f020009;
        public static final int player2 = 0x7f02000a;
        public static final int simple = 0x7f02000b;
        public static final int spinner = 0x7f02000c;
        public static final int x = 0x7f02000d;
    }

    /**
     * The resource identifiers.
     */
    public static final class style {
        public static final int AppTheme = 0x7f070000;
    }

    /**
     * The resource identifiers.
     */
    public static final class layout {
        public static final int activity_main = 0x7f030000;
        public static final int andro = 0x7f030001;
        public static final int ot = 0x7f030002;
        public static final int sett = 0x7f030003;
        public static final int two = 0x7f030004;
        public static final int twoplayer = 0x7f030005;
        public static final int you = 0x7f030006;
    }

}
