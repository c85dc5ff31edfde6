#!/usr/bin/env python3
"""Writes a binding base + Impl class (the style of the given ones) and a plain layout from a JSON spec.
Spec: {"layout", "root": {"type", "field"?, "attrs"?}, "views": [{"field"?, "type", "id"?, "attrs"?, "children"?}], "extras"?, "inflate"?, "noJava"?}.
Usage, from the project root: python3 tools/gen-binding.py spec.json [...]"""
import json, sys, os, re
from xml.sax.saxutils import quoteattr
JAVA = 'src/main/java/com/jallenia/calendar/databinding'
RES = 'src/main/res/layout'
SCROLLS = ('ScrollView', 'NestedScrollView', 'HorizontalScrollView')
def camel(n): return ''.join(p[:1].upper() + p[1:] for p in n.split('_'))
def short(t): return t.split('.')[-1]
def xml_tag(t):
    return short(t) if t.startswith(('android.widget.', 'android.view.', 'android.webkit.')) else t
def attrs_xml(a, ind):
    return ''.join(f'\n{ind}{k}={quoteattr(str(v))}' for k, v in a.items())
def view_xml(v, ind, in_constraint):
    t = xml_tag(v['type'])
    a = {'android:layout_width': 'match_parent' if v['type'].split('.')[-1] in ('RecyclerView','View','FrameLayout','LinearLayout','ConstraintLayout','ViewPager2','WebView','SwipeRefreshLayout') or 'Layout' in t else 'wrap_content',
         'android:layout_height': 'wrap_content'}
    if v.get('id'): a['android:id'] = '@+id/' + v['id']
    if v.get('tag'): a['android:tag'] = v['tag']
    a.update(v.get('attrs', {}))
    kids = v.get('children', [])
    if not kids:
        return f'{ind}<{t}{attrs_xml(a, ind + "    ")} />\n'
    inner = ''.join(view_xml(c, ind + '    ', short(v['type']) == 'ConstraintLayout') for c in kids)
    return f'{ind}<{t}{attrs_xml(a, ind + "    ")}>\n{inner}{ind}</{t}>\n'
def gen(spec):
    name = spec['layout']; C = camel(name); B = C + 'Binding'; I = B + 'Impl'
    root = spec['root']; views = spec.get('views', []); extras = spec.get('extras', [])
    # layout
    if not spec.get('noLayout'):
        rt = xml_tag(root['type'])
        ra = {'xmlns:android': 'http://schemas.android.com/apk/res/android', 'xmlns:app': 'http://schemas.android.com/apk/res-auto',
              'android:layout_width': 'match_parent', 'android:layout_height': root.get('height', 'match_parent')}
        if short(root['type']) == 'LinearLayout': ra['android:orientation'] = 'vertical'
        if root.get('id'): ra['android:id'] = '@+id/' + root['id']
        ra['android:tag'] = f'layout/{name}_0'
        ra.update(root.get('attrs', {}))
        body = [v for v in views + extras if not v.get('nested')]
        kids = ''.join(view_xml(v, '        ' if short(root['type']) in SCROLLS else '    ', False) for v in body)
        if short(root['type']) in SCROLLS:
            kids = f'    <LinearLayout\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content"\n        android:orientation="vertical">\n{kids}    </LinearLayout>\n'
        os.makedirs(RES, exist_ok=True)
        open(f'{RES}/{name}.xml', 'w').write(f'<?xml version="1.0" encoding="utf-8"?>\n<{rt}{attrs_xml(ra, "    ")}>\n{kids}</{rt}>\n')
    if spec.get('noJava'): return
    def walk(vs):
        for v in vs:
            yield v
            yield from walk(v.get('children', []))
    allv = list(walk(views + extras))
    fields = ([dict(root, field=root['field'])] if root.get('field') else []) + [v for v in allv if v.get('field')]
    types = sorted({f['type'] for f in fields} | {'android.view.View', 'androidx.annotation.NonNull', 'androidx.databinding.ViewDataBinding'}
                   | ({'android.view.LayoutInflater'} if spec.get('inflate') else set()))
    imports = '\n'.join(f'import {t};' for t in types if '.' in t and not t.startswith('java.lang.'))
    doc = spec.get('doc', 'Holds the views of ' + name + ', assigned once by the subclass constructor.')
    decl = '\n\n'.join(f'  @NonNull\n  public final {short(f["type"])} {f["field"]};' for f in fields)
    params = ''.join(f', {short(f["type"])} {f["field"]}' for f in fields)
    assigns = ''.join(f'\n    this.{f["field"]} = {f["field"]};' for f in fields)
    statics = ''
    if spec.get('inflate'):
        statics = f'''

  @NonNull
  public static {B} inflate(@NonNull LayoutInflater inflater) {{
    return inflateInternal(inflater, R.layout.{name}, null, false, null);
  }}'''
        imports += '\n\nimport com.cstscalendar.fish.R;'
    open(f'{JAVA}/{B}.java', 'w').write(f'''package com.jallenia.calendar.databinding;

{imports}

/**
 * {doc}
 */
public abstract class {B} extends ViewDataBinding {{
{decl}

  protected {B}(Object _bindingComponent, View _root, int _localFieldCount{params}) {{
    super(_bindingComponent, _root, _localFieldCount);{assigns}
  }}{statics}
}}
''')
    slots = {}
    n = 1
    for v in allv:
        if v.get('field'): slots[v['field']] = n; n += 1
    puts = ''.join(f'\n    sViewsWithIds.put(R.id.{v["id"]}, {slots[v["field"]]});' for v in allv if v.get('field'))
    args = ''.join(f'\n        , ({short(f["type"])}) bindings[{0 if f is fields[0] and root.get("field") else slots[f["field"]]}]' for f in fields)
    iimports = sorted({f['type'] for f in fields} | {'android.util.SparseIntArray', 'android.view.View', 'androidx.annotation.NonNull', 'androidx.annotation.Nullable',
                       'androidx.databinding.DataBindingComponent', 'androidx.databinding.ViewDataBinding', root['type']})
    iimp = '\n'.join(f'import {t};' for t in iimports if '.' in t)
    rootline = (f'\n    this.{root["field"]}.setTag(null);' if root.get('field') else
                f'\n    this.mboundView0 = ({short(root["type"])}) bindings[0];\n    this.mboundView0.setTag(null);')
    rootdecl = '' if root.get('field') else f'\n  // views\n  @NonNull\n  private final {short(root["type"])} mboundView0;'
    open(f'{JAVA}/{I}.java', 'w').write(f'''package com.jallenia.calendar.databinding;

{iimp}

import com.cstscalendar.fish.R;

public class {I} extends {B} {{

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {{
    sViewsWithIds = new SparseIntArray();{puts}
  }}{rootdecl}

  public {I}(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {{
    this(bindingComponent, root, mapBindings(bindingComponent, root, {n}, sIncludes, sViewsWithIds));
  }}
  private {I}(DataBindingComponent bindingComponent, View root, Object[] bindings) {{
    super(bindingComponent, root, 0{args}
        );{rootline}
    setRootTag(root);
    invalidateAll();
  }}
}}
''')
for p in sys.argv[1:]:
    gen(json.load(open(p)))
