/*
 * Builds a MediaCodec video performance point from width, height and frame rate, passed straight
 * to the platform constructor.
 */
package unnamed;

import android.media.MediaCodecInfo;

public abstract class VideoPerformancePoints {
   public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int fps) {
      return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, fps);
   }
}
