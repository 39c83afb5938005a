/*
 * Declares an empty nested listener interface for the live room, with no callback methods.
 */
package com.melvelin.app.alilive.control;

public class LiveListener {

    public interface LiveRoomListener {

    }

}
