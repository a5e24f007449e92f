/*
 * Collects a cover image, a chosen txt file and a title, then saves them as a new EbooksBean row.
 * The cover comes from a single-photo EasyPhotos album and the file path comes back from
 * TxtImportActivity through onActivityResult. The two fields url and filelink hold these picks
 * between callbacks until add_new reads them. Every action, choosing a cover, choosing a file or
 * saving, first asks for read and write storage permission, and its work runs only if both are
 * granted.
 */
package com.seldelix.new_reading_6.ui.mime.main.newbook;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.dao.DataBaseManager;
import com.seldelix.new_reading_6.databinding.ActivityAddEbookBinding;
import com.seldelix.new_reading_6.entitys.EbooksBean;
import com.seldelix.new_reading_6.utils.GlideEngine;
import com.seldelix.new_reading_6.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionHelper;
import com.viterbi.common.utils.ToastUtils;

import java.util.ArrayList;

public class AddEbookActivity extends BaseActivity<ActivityAddEbookBinding, BasePresenter> {
   /**
    * url is the cover photo path set by the album callback, and filelink is the txt path returned
    * by TxtImportActivity; both stay null until the user picks something.
    */
   private String filelink,url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_add_ebook);
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // Code 1 matches both the request made when opening TxtImportActivity and the result code
       // it sets on iv_add. Leaving that screen by back or finish without a pick gives a different
       // result code, so the previous choice stays.
       if (data!=null&&resultCode==1&&requestCode==1){
            data.getStringExtra("filename");
            filelink=data.getStringExtra("filelink");
            // The chosen path replaces the placeholder text in checktxt, and the save step reads
            // that text to decide whether a file was chosen.
            binding.checktxt.setText(filelink);
       }
    }
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.dakazhaungtai:
                PermissionHelper.requestFromActivity(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.OnPermissionResult() {
                    @Override
                    public void requestResult(boolean isAllSuccess) {
                        if (isAllSuccess) {
                            Intent intent=new Intent(AddEbookActivity.this,TxtImportActivity.class);
                            // Request code 1 is the value onActivityResult checks to recognise the
                            // file pick.
                            startActivityForResult(intent,1);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;
            case R.id.ic_back:
                finish();
                break;
            case R.id.con_title_search:
            // The title search area and the "jia" placeholder both open the cover picker.
            case R.id.jia:
                startEditImage();
                break;
            case R.id.add_new:
                PermissionHelper.requestFromActivity(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.OnPermissionResult() {
                    @Override
                    public void requestResult(boolean isAllSuccess) {
                        if (isAllSuccess) {
                            // Checks run in a fixed order, cover first, then a non-empty name,
                            // then a chosen file, and only the first missing item is reported.
                            // Nothing is saved until all three pass.
                            if (url==null){
                                Toast.makeText(mContext, "请先设置图片", Toast.LENGTH_SHORT).show();
                            }else {
                                if (binding.leibie.getText().toString().equals("")){
                                    Toast.makeText(mContext, "请输入文章名称", Toast.LENGTH_SHORT).show();
                                }else{
                                    if (binding.checktxt.getText().equals("点击选择文件")){
                                        Toast.makeText(mContext, "请先选择文件", Toast.LENGTH_SHORT).show();
                                    }else{
                                        EbooksBean ebookMod=new EbooksBean();
                                        ebookMod.setCoverUri(url);
                                        ebookMod.setName(binding.leibie.getText().toString());
                                        ebookMod.setOriginFilePath(filelink);
                                        // The insert is made through the DAO from
                                        // DataBaseManager's learning database, and the activity
                                        // closes right after the success toast.
                                        DataBaseManager.getLearningDatabase(mContext).getEbookDao().insert(ebookMod);
                                        ToastUtils.show("添加成功");
                                        finish();
                                    }
                                }
                            }
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
    private void startEditImage() {
        PermissionHelper.requestFromActivity(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.OnPermissionResult() {
            @Override
            public void requestResult(boolean isAllSuccess) {
                if (isAllSuccess) {
                    EasyPhotos.createAlbum(AddEbookActivity.this.mContext, false, true, GlideEngine.getInstance())
                            .setCount(1)//最大可选数
                            .setFileProviderAuthority("com.huantansheng.easyphotos.fileProvider")
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {

                                    // setCount(1) limits the pick to one photo, so only the first
                                    // entry of the list is used as the cover path.
                                    url=photos.get(0).path;
                                    if (url!=null){
                                        binding.userPic.setVisibility(View.VISIBLE);
                                        binding.jia.setVisibility(View.GONE);
                                        Glide.with(mContext).load(url).into(binding.userPic);
                                    }else {
                                        binding.userPic.setVisibility(View.GONE);
                                        binding.jia.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }


}
