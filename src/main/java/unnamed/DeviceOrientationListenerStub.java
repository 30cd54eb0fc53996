/*
 * Wraps a remote IBinder, handing it with the orientation listener interface descriptor string to
 * its superclass constructor.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

public final class DeviceOrientationListenerStub extends zza implements DeviceOrientationListener {
  DeviceOrientationListenerStub(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
  }
}
