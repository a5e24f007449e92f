/*
 * Checks the magnifier's zoom controls against a simulated back camera. addBackCamera registers
 * the camera before launch, the test opens the screen from tab four, and zoom() reads the linear
 * zoom CameraX reports after each batch of taps. The lock is checked both ways, and the activity
 * goes through several stop and restart cycles to show the preview binds again at its starting
 * zoom. CameraX keeps one provider per process, so it is shut down after each test.
 */
package com.seldelix.new_reading_6.ui.mime.main.four.fangdajing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.util.Range;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.AppTestCase;
import com.seldelix.new_reading_6.ui.mime.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.concurrent.Future;

public class MagnifierActivityTest extends AppTestCase {

    /** A back camera for CameraX: zoom 1x to 8x; 320x240 fits the preview to the 320x470 screen. */
    private static void addBackCamera() {
        // Must run before launchMain so the camera is already registered with CameraManager when
        // the magnifier binds its preview; "0" is the id it is registered under below.
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics c = shadowOf(chars);
        c.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        c.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        c.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        c.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        c.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1920, 1080));
        c.set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(1f, 8f));
        StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : new Size[] {new Size(1920, 1080), new Size(320, 240)}) {
            // HAL formats: 0x22 PRIVATE, 0x21 BLOB (JPEG)
            map.addOutputSize(0x22, size).addOutputSize(ImageFormat.YUV_420_888, size).addOutputSize(0x21, size);
        }
        c.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", chars);
    }

    /** The back camera's linear zoom as CameraX reports it, once posted work has run. */
    private static float zoom() throws Exception {
        // get() waits on the provider future, and settle then runs posted zoom-state updates so
        // the LiveData value reflects the last tap.
        ProcessCameraProvider provider = ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get();
        settle();
        return provider.getCameraInfo(CameraSelector.DEFAULT_BACK_CAMERA).getZoomState().getValue().getLinearZoom();
    }

    private static void tap(Activity a, int id, int times) {
        for (int i = 0; i < times; i++) {
            a.findViewById(id).performClick();
        }
    }

    @After
    public void shutDownCameraX() throws Exception {
        // settle is repeated until the shutdown future reports done, for at most ten rounds, so
        // the next test does not find a provider still bound.
        Future<Void> done = ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get().shutdownAsync();
        for (int i = 0; i < 10 && !done.isDone(); i++) {
            settle();
        }
    }

    @Test
    public void zoomButtonsStepATenthBetweenATenthAndOneAndTheLockDisablesThem() throws Exception {
        addBackCamera();
        // Granted before launch so the permission is already held when the magnifier opens.
        grant(Manifest.permission.CAMERA);
        MainActivity main = launchMain();
        tab(main, R.id.rb_four).getView().findViewById(R.id.ic_wzfdj).performClick();
        // controllerOf is used instead of follow because the controller is needed below to drive
        // pause, stop and restart.
        ActivityController<? extends Activity> controller = controllerOf(main);
        Activity magnifier = controller.get();
        assertTrue(magnifier instanceof MagnifierActivity);
        assertEquals(0.5f, zoom(), 1e-4f);

        // Each tap adds 0.1. From 0.5, five taps reach 1.0 and the sixth is held at the top, so
        // the cap is what this checks.
        tap(magnifier, R.id.iv_add, 6);
        assertEquals(1.0f, zoom(), 1e-4f);
        // From 1.0, nine taps reach 0.1 and the tenth is refused, so the floor is 0.1, not 0.
        tap(magnifier, R.id.iv_reduce, 10);
        assertEquals(0.1f, zoom(), 1e-4f);

        ImageView lock = magnifier.findViewById(R.id.iv_lock);
        View add = magnifier.findViewById(R.id.iv_add), reduce = magnifier.findViewById(R.id.iv_reduce);
        // Locking disables both step buttons and shows aa_ic22. Unlocking enables them again and
        // shows aa_ic21.
        lock.performClick();
        assertFalse(add.isEnabled() || reduce.isEnabled());
        assertEquals(R.mipmap.aa_ic22, shadowOf(lock.getDrawable()).getCreatedFromResId());
        lock.performClick();
        assertTrue(add.isEnabled() && reduce.isEnabled());
        assertEquals(R.mipmap.aa_ic21, shadowOf(lock.getDrawable()).getCreatedFromResId());

        // Back from the background a few times: the preview binds again, at the start zoom.
        for (int i = 0; i < 3; i++) {
            // Three full background round trips, with settle after each half so CameraX can unbind
            // and bind again.
            controller.pause().stop();
            settle();
            controller.restart().start().resume();
            settle();
        }
        // After the rebinds the zoom is back at 0.5, and a single tap still moves exactly one
        // step, to 0.6.
        assertEquals(0.5f, zoom(), 1e-4f);
        tap(magnifier, R.id.iv_add, 1);
        assertEquals(0.6f, zoom(), 1e-4f);
    }
}
