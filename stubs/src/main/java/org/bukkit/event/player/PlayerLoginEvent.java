// Stand-in for the server API.
package org.bukkit.event.player;

public class PlayerLoginEvent {
    /**
     * Bukkit's Result also has KICK_FULL, KICK_BANNED and KICK_WHITELIST.
     */
    public enum Result {
        ALLOWED,
        KICK_OTHER
    }

    private Result result = Result.ALLOWED;
    private String kickMessage;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getKickMessage() {
        return kickMessage;
    }

    public void setKickMessage(String kickMessage) {
        this.kickMessage = kickMessage;
    }
}
