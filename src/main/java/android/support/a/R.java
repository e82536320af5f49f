package android.support.a;

public final class R {
    public R() {
    }

    public static final class styleable {
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        static {
            FontFamily = new int[]{2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217};
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130903210, 2130903218, 2130903219};
        }

        public styleable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131230734;
        public static final int action_divider = 2131230736;
        public static final int action_image = 2131230737;
        public static final int action_text = 2131230743;
        public static final int actions = 2131230744;
        public static final int async = 2131230753;
        public static final int blocking = 2131230757;
        public static final int chronometer = 2131230776;
        public static final int forever = 2131230809;
        public static final int icon = 2131230816;
        public static final int icon_group = 2131230817;
        public static final int info = 2131230823;
        public static final int italic = 2131230825;
        public static final int line1 = 2131230831;
        public static final int line3 = 2131230832;
        public static final int normal = 2131230846;
        public static final int notification_background = 2131230847;
        public static final int notification_main_column = 2131230848;
        public static final int notification_main_column_container = 2131230849;
        public static final int right_icon = 2131230863;
        public static final int right_side = 2131230864;
        public static final int tag_transition_group = 2131230907;
        public static final int text = 2131230908;
        public static final int text2 = 2131230909;
        public static final int time = 2131230916;
        public static final int title = 2131230917;

        public id() {
        }
    }
}
