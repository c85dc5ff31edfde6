// Stand-in for the data binding runtime (androidx.databinding), which no registry serves: the base
// of the binding classes. It maps a layout's views into slots (tags "binding_N", ids, includes),
// and runs pending bindings on the main thread.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
  private static final Map<View, ViewDataBinding> sBindings = new WeakHashMap<>();
  private static final Handler sHandler = new Handler(Looper.getMainLooper());

  private final View mRoot;
  protected final DataBindingComponent mBindingComponent;
  private ViewDataBinding mContainingBinding;
  private LifecycleOwner mLifecycleOwner;
  private boolean mPendingRebind;
  private final Runnable mRebindRunnable = this::executePendingBindings;

  /**
   * localFieldCount is ignored, as this stub keeps no field listeners; the library allocates one
   * listener slot per local field.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mBindingComponent = (DataBindingComponent) bindingComponent;
    mRoot = root;
  }

  // Defaults for binding classes that bind no variables and include no bound layout.
  protected static final IncludedLayouts sIncludes = null;

  public void invalidateAll() {
  }

  public boolean hasPendingBindings() {
    // Always false, so executeBindingsInternal runs executeBindings only where a subclass
    // overrides this; in the library this method is abstract.
    return false;
  }

  public boolean setVariable(int variableId, Object value) {
    // Accepts any id and stores nothing. In the library this is abstract, and generated bindings
    // return false for ids they do not bind.
    return true;
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  protected void executeBindings() {
  }

  public View getRoot() {
    return mRoot;
  }

  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    mLifecycleOwner = lifecycleOwner;
  }

  protected void setRootTag(View view) {
    // Kept in a weak map instead of on the view's tags, where the library stores it, so the view's
    // tags stay untouched.
    sBindings.put(view, this);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T getBinding(View view) {
    return view == null ? null : (T) sBindings.get(view);
  }

  protected void setContainedBinding(ViewDataBinding included) {
    if (included != null) included.mContainingBinding = this;
  }

  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    synchronized (this) {
      if (mPendingRebind) return;
      mPendingRebind = true;
    }
    sHandler.post(mRebindRunnable);
  }

  public void executePendingBindings() {
    if (mContainingBinding != null) {
      mContainingBinding.executePendingBindings();
    } else {
      executeBindingsInternal();
    }
  }

  private void executeBindingsInternal() {
    synchronized (this) {
      mPendingRebind = false;
    }
    if (hasPendingBindings()) executeBindings();
  }

  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindingsInternal();
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
      int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent bindingComponent, View view,
      Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    if (getBinding(view) != null) return;
    Object objTag = view.getTag();
    String tag = objTag instanceof String ? (String) objTag : null;
    int index = -1;
    if (isRoot && tag != null && tag.startsWith("layout")) {
      index = 0;
    } else if (tag != null && tag.startsWith("binding_")) {
      index = Integer.parseInt(tag.substring("binding_".length()));
    } else if (view.getId() != View.NO_ID && viewsWithIds != null) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && bindings[index] == null) bindings[index] = view;
    if (!(view instanceof ViewGroup)) return;
    ViewGroup group = (ViewGroup) view;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (index >= 0 && includes != null && includes.layouts[index] != null
          && child.getTag() instanceof String) {
        String childTag = (String) child.getTag();
        String[] layouts = includes.layouts[index];
        int included = -1;
        for (int j = 0; j < layouts.length; j++) {
          if (childTag.equals("layout/" + layouts[j] + "_0")) included = j;
        }
        if (included >= 0) {
          int slot = includes.indexes[index][included];
          bindings[slot] = DataBindingUtil.bind(bindingComponent, child,
              includes.layoutIds[index][included]);
          continue;
        }
      }
      mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
    }
  }

  protected static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }
}
