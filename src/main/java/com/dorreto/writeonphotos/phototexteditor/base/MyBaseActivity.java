/*
 * Implements IAction as a base activity: it runs callables behind runtime permission checks, opens
 * GalleryActivity to pick a picture and shares an image file. Picking continues in
 * onActivityResult: a returned uri starts CropActivity. A successful crop builds a
 * TemplateSelectedAction for AppConstant.MAIN_PHOTO_PATH, sends it through ObserverUtils and adds
 * a DrawPhotoFragmentNew. addFragment puts fragments in frm_container: the first replaces, and
 * later ones are added with animations and a back-stack entry. goHome pops those entries.
 */
package com.dorreto.writeonphotos.phototexteditor.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.content.crop.CropActivity;
import com.dorreto.writeonphotos.phototexteditor.content.draw.DrawPhotoFragmentNew;
import com.dorreto.writeonphotos.phototexteditor.content.gallery.GalleryActivity;
import com.dorreto.writeonphotos.phototexteditor.model.event.TemplateSelectedAction;
import com.dorreto.writeonphotos.phototexteditor.pattern.ObserverUtils;
import com.dorreto.writeonphotos.phototexteditor.util.AppConstant;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MyBaseActivity extends AppCompatActivity implements IAction {
    /**
     * The two request codes tell the gallery result and the crop result apart in onActivityResult.
     */
    public static final int REQUEST_CHOOSE_IMAGE = 1;
    public static final int REQUEST_CROP_IMAGE = 2;
    public static final int REQUEST_CODE_PERMISSION = 1111;
    /**
     * Queue shared by askPermission, which adds to it, and onRequestPermissionsResult, which runs
     * and clears it.
     */
    private List<Callable<Void>> callables = new ArrayList<>();
    private LinearLayout panel;
    public View loPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public void addFragment(Fragment fragmentNew) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The first fragment gets no back-stack entry, so Back from it leaves the activity; later
        // fragments stack on top and Back pops them one at a time.
        if (getSupportFragmentManager().getFragments().size() == 0) {
            // commitAllowingStateLoss lets the commit run after the state is saved, as can happen
            // when reached from onActivityResult.
            fragmentTransaction.replace(R.id.frm_container, fragmentNew).commitAllowingStateLoss();
        } else {
            // The four animations are enter, exit, pop-enter and pop-exit, in that order.
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.animation_enter, R.anim.animation_leave);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.add(R.id.frm_container, fragmentNew).commitAllowingStateLoss();
        }
    }


    @Override
    public void askPermission(Callable<Void> callable, String... permissions) {
        // Queued before the check; when the callable runs at once, the clear also drops any
        // callables still waiting from an earlier request.
        callables.add(callable);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean askPermission = false;
                    // One missing permission is enough to request the whole array.
                    for (int i = 0; i < permissions.length; i++) {
                        if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                            askPermission = true;
                            break;
                        }
                    }
                    if (askPermission) {
                        // The queued callables run later, from onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSION);
                    } else {
                        callable.call();
                        callables.clear();
                    }
                } else {
                    callable.call();
                    callables.clear();
                }
            } else {
                // Below Android M, permissions are granted at install time, so the work runs at
                // once.
                callable.call();
                callables.clear();
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked. All queued callables run and are cleared
        // together. A denial drops them, so none runs under a later grant; a request cancelled
        // with no results leaves them queued.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_CODE_PERMISSION) {
                for (Callable<Void> callable : callables) {
                    try {
                        callable.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                callables.clear();
            }

        } else if (requestCode == REQUEST_CODE_PERMISSION && grantResults.length > 0) {
            callables.clear();
        }
    }

    @Override
    public void selectPictureInStorage() {
        Intent intent = new Intent(this, GalleryActivity.class);
        startActivityForResult(intent, REQUEST_CHOOSE_IMAGE);
    }

    @Override
    public void shareImage(String pathFile) {
        Intent shareIntent = new Intent();
        // Sent as a multiple-item share whose list holds the single uri built below.
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share card image");
        ArrayList<Uri> files = new ArrayList<>();
            File file = new File(pathFile);
            Uri uri = null;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            } else uri = Uri.fromFile(file);
            files.add(uri);
        // Always labelled JPEG, whatever the file holds.
        shareIntent.setType("image/jpeg");
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(Intent.createChooser(shareIntent, "Share card"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CHOOSE_IMAGE) {
                // GalleryActivity must return its pick under the extra "uri"; under RESULT_OK,
                // data is taken to be non-null.
                Uri uri = data.getParcelableExtra("uri");
                if (uri != null) {
                    Intent intent = new Intent(this, CropActivity.class);
                    intent.putExtra("uri", uri);
                    startActivityForResult(intent, REQUEST_CROP_IMAGE);
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == REQUEST_CROP_IMAGE) {
                // The crop result's Intent is not read; the action just points at
                // AppConstant.MAIN_PHOTO_PATH.
                TemplateSelectedAction templateSelectedAction = new TemplateSelectedAction();
                templateSelectedAction.setTypeRes(3);
                templateSelectedAction.setImagePath(AppConstant.MAIN_PHOTO_PATH);
                // Observers are notified before the draw fragment is added.
                ObserverUtils.getInstance().notifyObservers(templateSelectedAction);
                addFragment(DrawPhotoFragmentNew.newInstance(templateSelectedAction));
            }
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
        }
    }

    public void goHome() {
        // popBackStack only queues a pop, so the count stays the same during the loop and one pop
        // is queued per attached fragment. Pops stop at the first fragment, which has no
        // back-stack entry.
        for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
            getSupportFragmentManager().popBackStack();
        }
    }
}
