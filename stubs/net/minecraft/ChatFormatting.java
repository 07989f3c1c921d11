// Stand-in for Minecraft's ChatFormatting: the text colour and style codes.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only seven of Minecraft's formatting codes exist here.
     */
    GRAY('7'), DARK_GREEN('2'), BLUE('9'), LIGHT_PURPLE('d'), YELLOW('e'), BOLD('l'), RESET('r');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
