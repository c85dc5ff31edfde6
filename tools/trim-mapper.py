#!/usr/bin/env python3
"""Rewrites DataBinderMapperImpl from the first commit's version, keeping the entries of the layouts the program binds.
Run from the project root after adding or removing binding classes."""
import re, subprocess, os
P = 'src/main/java/com/jallenia/calendar/DataBinderMapperImpl.java'
src = subprocess.run(['git', 'show', f'5b83e17:{P}'], capture_output=True, text=True, check=True).stdout.split('\n')
D = 'src/main/java/com/jallenia/calendar/databinding'
have = {f[:-len('BindingImpl.java')] for f in os.listdir(D) if f.endswith('BindingImpl.java')}
# of those, the layouts the program binds: named outside the binding classes, or included by a bound layout
code = subprocess.run(['grep', '-rhoE', r'\w+Binding\b', 'src/main/java', '--exclude-dir=databinding',
                       '--exclude=DataBinderMapperImpl.java'], capture_output=True, text=True).stdout.split()
included = re.findall(r'new String\[\] \{"(\w+)"\}', ''.join(open(f'{D}/{f}').read() for f in os.listdir(D)))
have &= {c[:-len('Binding')] for c in code} | {''.join(p[:1].upper() + p[1:] for p in n.split('_')) for n in included}
def camel(n): return ''.join(p[:1].upper() + p[1:] for p in n.split('_'))
names = [re.search(r'R\.layout\.(\w+),', l).group(1) for l in src if 'INTERNAL_LAYOUT_ID_LOOKUP.put(' in l]
drop = {n for n in names if camel(n) not in have}
keep_names = [n for n in names if n not in drop]
out = []; i = 0; moved_doc = None; moved_case_comment = None
while i < len(src):
    l = src[i]
    m = re.match(r'import com\.jallenia\.calendar\.databinding\.(\w+)BindingImpl;', l)
    if m and m.group(1) not in have: i += 1; continue
    m = re.match(r'  private static final int LAYOUT_(\w+) = \d+;', l)
    if m:
        name = next(n for n in names if n.replace('_', '').upper() == m.group(1))
        # the javadoc just above belongs to this constant
        j = len(out)
        doc = []
        if out and out[-1].strip() == '*/':
            k = len(out) - 1
            while not out[k].strip().startswith('/**'): k -= 1
            doc = out[k:]
        if name in drop:
            if doc:
                del out[len(out) - len(doc):]
                if name == names[0]: moved_doc = doc
            i += 2 if i + 1 < len(src) and src[i + 1].strip() == '' else 1
            continue
        if moved_doc and name == keep_names[0] and not doc:
            out.extend(moved_doc)
        out.append(l); i += 1; continue
    m = re.search(r'(INTERNAL_LAYOUT_ID_LOOKUP|sKeys)\.put\(.*R\.layout\.(\w+)[,)]', l)
    if m and m.group(2) in drop: i += 1; continue
    m = re.match(r'      case  LAYOUT_(\w+): \{', l)
    if m:
        name = next(n for n in names if n.replace('_', '').upper() == m.group(1))
        k = i + 1
        while src[k] != '      }': k += 1
        block = src[i:k + 1]
        if name in drop:
            if name == names[0]:
                moved_case_comment = [b for b in block if b.strip().startswith('//')]
            i = k + 1; continue
        if moved_case_comment and name == keep_names[0]:
            c1 = [b for b in moved_case_comment[:3]]; c2 = moved_case_comment[3:]
            block = [block[0]] + c1 + [block[1], block[2], block[3]] + c2 + block[4:]
        out.extend(block); i = k + 1; continue
    out.append(l); i += 1
open(P, 'w').write('\n'.join(out))
print('kept', len(keep_names), 'dropped', len(drop))
s = open(P).read()
for cls in ['androidx.databinding.library.baseAdapters', 'com.chad.library', 'com.cstools.ali', 'com.didichuxing.doraemonkit']:
    s = s.replace(f'    result.add(new {cls}.DataBinderMapperImpl());\n', '')
s = s.replace('''    // A capacity of 4 matches the four mappers added below. Adding a fifth only makes the list
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);''', '''    // None of the libraries in this build brings a mapper of its own, so the list stays empty.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);''')
s = s.replace('''   * This method lists the mappers of four libraries alongside this one. A new ArrayList and new
   * mapper instances are built on every call, and nothing is cached here.''', '''   * This method lists the mappers of other libraries alongside this one. A new ArrayList is
   * built on every call, and nothing is cached here.''')
s = s.replace(''' * com.jallenia.calendar.databinding. It also maps view tags back to layout ids and lists the mappers
 * of four libraries. The two lookup tables''', ''' * com.jallenia.calendar.databinding. It also maps view tags back to layout ids and lists the mappers
 * of other libraries. The two lookup tables''')
open(P, 'w').write(s)
