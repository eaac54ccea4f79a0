// Stand-in for PLVEventHelper of the Polyv live-class SDK (com.plv.livescenes.chatroom.event), which no registry
// here serves: only the shared Gson this app reads from it.
package com.plv.livescenes.chatroom.event;

import com.google.gson.Gson;

public class PLVEventHelper {
    public static final Gson gson = new Gson();
}
