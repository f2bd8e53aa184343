package picture;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture picker grid (see adapter/PictureGalleryAdapter): keeps the picked paths; the first tile
 * opens the camera.
 */
public class PictureGalleryFragment extends Fragment {
    private static final int REQUEST_CAMERA = 1;
    private final List<String> selectedPaths = new ArrayList<>();

    public void openCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public boolean selectPath(String path) {
        return selectedPaths.add(path);
    }

    public void unselectPath(String path) {
        selectedPaths.remove(path);
    }
}
