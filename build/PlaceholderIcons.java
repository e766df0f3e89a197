/*
 * Each row is turned into one image, start to finish, before the next row begins. The word is
 * measured with the loaded font, and a pill or circle is sized from that width. The shape is
 * filled with the row's colour, the word is centred on it in white, and the result is written as a
 * PNG named after the row's first column.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

/**
 * Draws the placeholder PNGs of src/main/res/drawable-xhdpi: one solid shape each in its own colour,
 * the word of an icon-only button written on it in white. Not part of the build; run from the
 * project root with `java -Djava.awt.headless=true build/PlaceholderIcons.java`.
 */
public class PlaceholderIcons {

    public static void main(String[] args) throws Exception {
        // Size 22 leaves room for one line of text inside the 48 pixel pill. createFont throws
        // when the font file is missing, so main stops before any icon is written.
        Font font = Font.createFont(Font.TRUETYPE_FONT,
                new File("/usr/share/fonts/truetype/dejavu/DejaVuSansCondensed-Bold.ttf")).deriveFont(22f);
        // name, word (none: a plain circle), colour
        String[][] icons = {
                {"ic_menu", "Menu", "1B5E20"},
                {"ic_back", "Back", "B71C1C"},
                {"ic_add", "Add", "0D47A1"},
                {"ic_training_start", "Start", "4E342E"},
                {"ic_sign_in_hide", "Hide", "616161"},
                {"ic_word_translate", "Translate", "00695C"},
                {"ic_word_microphone", "Voice", "6A1B9A"},
                {"ic_training_replay", "Replay", "827717"},
                {"ic_training_listen", "Listen", "1565C0"},
                {"ic_logo", "", "FF8F00"},
        };
        // Each row holds the file name, the word and the colour as six hex digits.
        for (String[] icon : icons) {
            String word = icon[1];
            // 24dp high at xhdpi: a pill as wide as its word, or a 64dp circle without one
            BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
            // The 1 by 1 probe exists only to get font metrics before the real image size is
            // known, because the width depends on the text. An empty word measures 0.
            int textWidth = probe.createGraphics().getFontMetrics(font).stringWidth(word);
            int height = word.isEmpty() ? 128 : 48;
            // Example: a word 30 pixels wide gives max(48, 54) = 54, a margin of 12 pixels on each
            // side. Any word under 24 pixels wide gets width 48 and so becomes a circle.
            int width = word.isEmpty() ? 128 : Math.max(height, textWidth + 24);
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(new Color(Integer.parseInt(icon[2], 16)));
            // Arcs as large as the height round each end into a semicircle, so the 128 by 128 logo
            // becomes a full circle.
            g.fillRoundRect(0, 0, width, height, height, height);
            g.setColor(Color.WHITE);
            g.setFont(font);
            FontMetrics metrics = g.getFontMetrics();
            // The baseline sits one ascent below the top of a line box centred vertically. For the
            // logo, the empty word draws nothing.
            g.drawString(word, (width - textWidth) / 2, (height - metrics.getHeight()) / 2 + metrics.getAscent());
            ImageIO.write(image, "png", new File("src/main/res/drawable-xhdpi/" + icon[0] + ".png"));
        }
    }
}
