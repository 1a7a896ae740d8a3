// Stand-in for uCrop's crop screen: writes the source image, scaled down to fit the maximum result
// size, to the output Uri as a PNG and returns at once (no cropping UI).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri input = request.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) throw new IllegalArgumentException("Cannot decode " + input);
            int maxX = request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
            int maxY = request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
            float scale = 1f;
            if (maxX > 0 && maxY > 0) {
                scale = Math.min(1f, Math.min((float) maxX / source.getWidth(), (float) maxY / source.getHeight()));
            }
            Bitmap result = Bitmap.createScaledBitmap(source,
                    Math.max(1, Math.round(source.getWidth() * scale)),
                    Math.max(1, Math.round(source.getHeight() * scale)), true);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                // The output is always PNG at quality 100, whereas uCrop writes JPEG at quality 90
                // unless told otherwise.
                result.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The result carries only the output Uri, without uCrop's width, height or offset
            // extras.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
