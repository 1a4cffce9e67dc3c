/*
 * Text view that shows subtitles from an .srt file in step with a media player. loadCaptions
 * parses the file into a TreeMap from start time in milliseconds to an entry holding the end time
 * and text. While the view is attached, run polls the player every 50 ms, finds the caption
 * covering the current position and shows it as HTML. Text appears only after setPlayer and a
 * successful load; until then the poll keeps rescheduling and leaves the text alone.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_player.subtitle;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

public class VideoPlayer_CaptionsView extends AppCompatTextView implements Runnable {

    private MediaPlayer mediaPlayer;
    /**
     * Sorted by start time, which getCaptionAt relies on to stop early; null until a file loads
     * successfully.
     */
    public TreeMap<Long, CaptionEntry> captions;
    public CaptionsLoadListener captionsLoadListener;

    public VideoPlayer_CaptionsView(Context context) {
        super(context);
    }

    public VideoPlayer_CaptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayer_CaptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs captions non-null. Walks entries in start order, stops at the first start after time,
     * and keeps the text of the last earlier entry whose end is still ahead. Start is inclusive
     * and end exclusive; with no match it returns an empty string. Example: with cues 1000–2500
     * and 3000–4000, time 2000 gives the first text and 2700 gives an empty string.
     */
    private String getCaptionAt(long time)
    {

        {

            String ret = "";
            for (Map.Entry<Long, CaptionEntry> entry : this.captions.entrySet())
            {
                long millis = entry.getKey();
                if (time < millis) break;
                if (time < entry.getValue().endTime)
                {
                    ret = entry.getValue().text;
                }
            }
            return ret;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the polling loop 300 ms after attaching and draws a black shadow behind the text.
        postDelayed(this, 300);
        setShadowLayer(6, 6, 6, Color.BLACK);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The loop reposts itself, so removing pending runs is what stops it once the view leaves
        // the window.
        removeCallbacks(this);
    }

    @Override
    public void run() {


        if (this.mediaPlayer != null && captions != null) {
            final int seconds = this.mediaPlayer.getCurrentPosition() / 1000;
            // An empty result clears the shown text when no cue covers the position.
            String currentCaption = "" + getCaptionAt(this.mediaPlayer.getCurrentPosition());
            setText(Html.fromHtml(currentCaption));
        }
        // Reposts regardless of state, so polling continues while the player or captions are null.
        postDelayed(this, 50);
    }

    public void setCaptionsViewLoadListener(CaptionsLoadListener listener) {
        this.captionsLoadListener = listener;
    }

    /**
     * Reads the captions of an .srt file; with no such file the view shows nothing.
     */
    public void loadCaptions(File srt) {
        // Clears the previous captions and text first, so a missing or unreadable file leaves
        // nothing shown.
        captions = null;
        setText("");
        if (!srt.isFile()) {
            return;
        }
        TreeMap<Long, CaptionEntry> entries = new TreeMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(srt))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A cue is "00:00:01,000 --> 00:00:02,500" followed by its text lines.
                if (!line.contains("-->")) continue;
                // times[0] is the start and times[1] the end; a cue line with nothing after the
                // arrow throws, and the catch then leaves captions null.
                String[] times = line.split("-->");
                CaptionEntry entry = new CaptionEntry();
                entry.endTime = parseTime(times[1]);
                StringBuilder text = new StringBuilder();
                // Collects text lines up to a blank line or end of file and joins them with <br/>,
                // because the text is shown as HTML.
                while ((line = reader.readLine()) != null && !line.trim().isEmpty()) {
                    text.append(text.length() == 0 ? "" : "<br/>").append(line);
                }
                entry.text = text.toString();
                // An entry with the same start time as an earlier one replaces it.
                entries.put(parseTime(times[0]), entry);
            }
            // Assigned only after the whole file parses, so a failure partway leaves captions null
            // instead of half-filled.
            captions = entries;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits on colon, comma or dot into hours, minutes, seconds and milliseconds; for example
     * 01:02:03,500 gives ((1*60+2)*60+3)*1000+500 = 3723500. Fewer than four parts or non-numeric
     * parts throw a RuntimeException.
     */
    private static long parseTime(String time) {
        String[] parts = time.trim().split("[:,.]");
        return ((Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1])) * 60 + Long.parseLong(parts[2])) * 1000
                + Long.parseLong(parts[3]);
    }

    public void setPlayer(MediaPlayer player)
    {
        this.mediaPlayer = player;
    }

    public interface CaptionsLoadListener {

    }

    /**
     * One subtitle cue: its end time in milliseconds and its text with lines joined by <br/>; the
     * map key holds the start time.
     */
    static class CaptionEntry {
        long endTime;
        String text;
    }

}
