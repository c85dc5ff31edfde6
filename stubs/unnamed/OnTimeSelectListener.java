// Stand-in for the wheel pickers of Android-PickerView (Bigkoo), which no registry serves: the
// answer of the date picker (see PickerView.kt).
package unnamed;

import android.view.View;
import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
