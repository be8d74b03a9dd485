package com.download.library;

public final class R
{
    private R() {}
    public static final class xml
    {
        /**
         * 对应到xml文件下的 download_files_public变量
         */
        public static final int download_files_public = 2131951617;
        private xml() {}
    }
    public static final class string
    {
        /**
         * 对应到xml字符串下的download_click_open变量
         */
        public static final int download_click_open = 2131755122;
        public static final int download_coming_soon_download = 2131755123;
        public static final int download_current_downloaded_length = 2131755124;
        public static final int download_current_downloading_progress = 2131755125;
        public static final int download_download_fail = 2131755126;
        public static final int download_file_download = 2131755127;
        public static final int download_paused = 2131755128;
        public static final int download_tips = 2131755130;
        public static final int download_trickter = 2131755131;
        private string() {}
    }

}
