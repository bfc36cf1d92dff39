package com.pelverex.readmoretextview;

public final class R {
    public static final class attr {
        public static int colorClickableText = 2130772226;
        public static int showTrimExpandedText = 2130773081;
        public static int trimCollapsedText = 2130773341;
        public static int trimExpandedText = 2130773342;
        public static int trimLength = 2130773343;
        public static int trimLines = 2130773344;
        public static int trimMode = 2130773345;
    }

    public static final class color {
        public static int show_less = 2131034962;
        public static int show_more = 2131034963;
    }

    public static final class id {
        public static int trimModeLength = 2131231727;
        public static int trimModeLine = 2131231728;
    }

    public static final class string {
        public static int read_less = 2131821143;
        public static int read_more = 2131821144;
        public static int space = 2131821215;
    }

    public static final class styleable {
        public static int[] ReadMoreTextView = {R.attr.colorClickableText, R.attr.showTrimExpandedText, R.attr.trimCollapsedText, R.attr.trimExpandedText, R.attr.trimLength, R.attr.trimLines, R.attr.trimMode};
        public static int ReadMoreTextView_colorClickableText = 0;
        public static int ReadMoreTextView_showTrimExpandedText = 1;
        public static int ReadMoreTextView_trimCollapsedText = 2;
        public static int ReadMoreTextView_trimExpandedText = 3;
        public static int ReadMoreTextView_trimLength = 4;
        public static int ReadMoreTextView_trimLines = 5;
        public static int ReadMoreTextView_trimMode = 6;
    }
}
