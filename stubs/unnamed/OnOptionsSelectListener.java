// Stand-in for the wheel pickers of Android-PickerView (Bigkoo), which no registry serves: the
// answer of the options picker, the chosen index of each column (see PickerView.kt).
package unnamed;

import android.view.View;

public interface OnOptionsSelectListener {
    /**
     * This stub's options picker always passes 0 for options2 and options3, while
     * Android-PickerView gives the chosen indices of the second and third columns.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
