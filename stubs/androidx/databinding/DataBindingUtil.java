// Stand-in for the data binding runtime (androidx.databinding), which no registry serves: inflates
// or finds a layout and builds its binding through the app's DataBinderMapperImpl.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallenia.calendar.DataBinderMapperImpl;

public class DataBindingUtil {
  private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

  public static DataBindingComponent getDefaultComponent() {
    // Always null here; the library returns whatever setDefaultComponent stored, which is null
    // until that is called.
    return null;
  }

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root,
      int layoutId) {
    ViewDataBinding binding = sMapper.getDataBinder(component, root, layoutId);
    if (binding == null) {
      for (DataBinderMapper mapper : sMapper.collectDependencies()) {
        binding = mapper.getDataBinder(component, root, layoutId);
        if (binding != null) break;
      }
    }
    return (T) binding;
  }

  public static <T extends ViewDataBinding> T bind(View root) {
    T binding = getBinding(root);
    if (binding != null) return binding;
    Object tag = root.getTag();
    int layoutId = tag instanceof String ? sMapper.getLayoutId((String) tag) : 0;
    if (layoutId == 0) {
      throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }
    return bind(getDefaultComponent(), root, layoutId);
  }

  public static <T extends ViewDataBinding> T getBinding(View view) {
    return ViewDataBinding.getBinding(view);
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(layoutId, parent, false);
    if (parent != null && attachToParent) parent.addView(root);
    return bind(getDefaultComponent(), root, layoutId);
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    // Binds only the last added child; the library binds every root of a multi-root layout through
    // the View[] overload.
    return bind(getDefaultComponent(), content.getChildAt(content.getChildCount() - 1), layoutId);
  }
}
