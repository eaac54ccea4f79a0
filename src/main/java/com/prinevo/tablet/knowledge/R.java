package com.prinevo.tablet.knowledge;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int videoPlayerFragment = 2131363895;
        public static final int slParent = 2131363476;
    }

    public static final class layout {
        private layout() {
        }

        public static final int fragment_knowledge = 2131558548;
    }

}
