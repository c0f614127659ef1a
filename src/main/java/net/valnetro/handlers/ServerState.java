/*
 * Tracks one server-wide phase in a static field, and each constant carries whether players may
 * join; the current state stays null until setState is first called.
 */
package net.valnetro.handlers;

public enum ServerState {
    WARMING_UP(false),
    READY(true);

    private boolean canJoin;
    private static ServerState currentServerState;

    private ServerState(boolean canInteract) {
        this.canJoin = canInteract;
    }

    public boolean canInteract() {
        return canJoin;
    }

    public static void setState(ServerState state) {
        currentServerState = state;
    }

    public static boolean isState(ServerState state) {
        return currentServerState == state;
    }

    public static ServerState getState() {
        return currentServerState;
    }

}
