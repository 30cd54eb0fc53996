/*
 * Checks that a unit row's download button fetches that unit's sound archive, unpacks it where the
 * word cards read sounds, and then hides itself. The test serves a twenty-entry zip from the
 * shared server and opens the units list. It lays the list out by hand until row 3 exists, then
 * clicks its download button. It polls the main looper until the last sound is on disk and the
 * archive is gone, lays the list out again and checks the button.
 */
package com.dordario.ev.downloads;

import static com.dordario.ev.downloads.StandInDevice.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.R;
import com.dordario.ev.units.UnitsTest;
import com.dordario.ev.view.unit.UnitActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SoundFileResolver;

/** A unit's own audio, downloaded from the book's units list. */
@RunWith(RobolectricTestRunner.class)
public class UnitAudioTest {
    @Test
    public void unitAudioDownloadsFromTheUnitsList() throws Exception {
        StandInDevice device = new StandInDevice();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Twenty entries, 1_4_1.ogg to 1_4_20.ogg, all with the 1_4_ prefix that matches the
        // served path sounds/1/4.zip. The loop starts at 1, so 1_4_20.ogg, the file waited on
        // below, is in the archive.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int word = 1; word <= 20; word++) {
                zip.putNextEntry(new ZipEntry("1_4_" + word + ".ogg"));
                zip.write(("generated 1_4_" + word).getBytes("UTF-8"));
                zip.closeEntry();
            }
        }
        device.server.files().putFile("sounds/1/4.zip", bytes.toByteArray());
        // Book 1 from the Learn tab: its units list.
        UnitActivity activity = UnitsTest.openBookOne();
        RecyclerView list = activity.findViewById(R.id.units_recycler_view);
        // Robolectric runs no layout pass by itself, so each poll measures the list and lays it
        // out in a 1000 by 6000 box until adapter position 3 (the fourth row) is bound. waitFor
        // idles the main looper between tries and fails after its 20 second limit.
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 6000);
            return list.findViewHolderForAdapterPosition(3) != null;
        });
        View download = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.unit_row_download);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // Unpacked where the word cards read sounds, the archive removed, the row's button gone.
        File sound = new File(SoundFileResolver.INSTANCE.getPath(1, "1_4_20.ogg"));
        // Both conditions are needed: the sound alone can appear before unpacking ends and
        // unit4.zip is deleted, and the test would then pass too early.
        waitFor(() -> sound.exists() && !new File(sound.getParent(), "unit4.zip").exists());
        // Laid out again so the row is rebound with its new download state before the button's
        // visibility is read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 6000);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.unit_row_download).getVisibility());
    }
}
