package net.polyv.android.player.sdk;

public final class R {
    private R() {}

    public static final class styleable {

        public static final int PLVVideoView_plv_video_view_render_type = 0;

        public static final int[] PLVVideoView = {
                R.attr.plv_video_view_render_type
        };

        private styleable() {}
    }

    public static final class attr {
        public static final int plv_video_view_render_type = 0x7f04050a;
        private attr() {}
    }

    public static final class id {
        public static final int none = 0x7f0a0420;
        public static final int surfaceView = 0x7f0a06e3;
        public static final int textureView = 0x7f0a0712;
        private id() {}
    }

}
