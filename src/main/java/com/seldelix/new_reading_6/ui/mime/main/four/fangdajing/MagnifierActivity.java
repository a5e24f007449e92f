package com.seldelix.new_reading_6.ui.mime.main.four.fangdajing;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.databinding.ActivityMagnifierBinding;
import com.seldelix.new_reading_6.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionUtils;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.concurrent.ExecutionException;

public class MagnifierActivity extends BaseActivity<ActivityMagnifierBinding, BasePresenter> {

    /**
     * zoom is a percentage mirroring the camera's linear zoom. The buttons move it in steps of 10
     * between 10 and 100, for example 50 to 60 giving 0.6f. The seek bar writes its progress here
     * too, so the buttons step from where it left the zoom.
     */
    private int zoom = 50;
    private int lockId = R.mipmap.aa_ic21;
    /**
     * 1 means the add and reduce buttons are enabled, 0 means disabled. It flips together with the
     * lock icon.
     */
    private int controlsEnabled = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_magnifier);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission check runs on every resume. Once it is granted, startCamera and the
        // camera binding run again each time, on the same preview.
        PermissionUtils.requestPermissions(mContext, true, true, "", "当前功能需要使用部分权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.OnPermissionResultListener() {
            @Override
            public void requestResult(boolean isSuccess) {
                if (isSuccess) {
                    startCamera();
                }
            }
        }, Manifest.permission.CAMERA);

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to linear zoom, for example 30 gives 0.3f.
                MagnifierActivity.this.zoom = progress;
                float zoom = progress * 1.0f / 100;
                // cameraControl stays null until bindPreview has run, such as before the
                // permission is granted.
                if (cameraControl != null)
                cameraControl.setLinearZoom(zoom);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
    /**
     * This is set only in bindPreview. Every zoom call checks it for null first.
     */
    CameraControl cameraControl ;
    @Override
    public void initView() {
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            finish();
        }else if (id == R.id.iv_add) {
            if (zoom < 100) {
                zoom += 10;
                float linearZoom = zoom * 1.0f / 100;
                if (cameraControl != null) {
                    cameraControl.setLinearZoom(linearZoom);
                }
            }
        }else if (id == R.id.iv_reduce) {
            if (zoom > 10) {
                zoom -= 10;
                float linearZoom = zoom * 1.0f / 100;
                if (cameraControl != null){
                    cameraControl.setLinearZoom(linearZoom);
                }
            }
        }else if (id == R.id.iv_lock) {
            // Locking disables only the two zoom buttons. The seek bar still changes zoom.
            lockId = lockId == R.mipmap.aa_ic21 ? R.mipmap.aa_ic22 : R.mipmap.aa_ic21;
            binding.ivLock.setImageResource(lockId);
            if (controlsEnabled ==1) {
                binding.ivAdd.setEnabled(false);
                binding.ivReduce.setEnabled(false);
                controlsEnabled = 0;
            }else {
                binding.ivAdd.setEnabled(true);
                binding.ivReduce.setEnabled(true);
                controlsEnabled =1;
            }
        }
    }

    // CameraProvider
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private void startCamera() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor, so binding views and the preview happen on the
        // UI thread.
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindPreview(cameraProvider);
            } catch (ExecutionException | InterruptedException e) {
                // Camera stays unbound if the provider is unavailable
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private Preview preview;
    private void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        // One preview for the activity: binding it again on a later resume binds nothing new.
        if (preview == null) preview = new Preview.Builder()
                .build();
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();

        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
        // Binding to this activity's lifecycle starts and stops the camera with it.
        Camera camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview);
        cameraControl = camera.getCameraControl();
        // The starting zoom of 0.5f matches zoom = 50, set again for a rebind on resume.
        // setProgress(50) fires onProgressChanged when the progress changes, which sets 0.5f again.
        zoom = 50;
        cameraControl.setLinearZoom(0.5f);
        binding.seekBar.setProgress(50);
    }
}
