# Build step: makes AAR res (written for aapt2) readable by Debian aapt v1.
import sys, re, os
root=sys.argv[1]
for d,_,fs in os.walk(root):
    for f in fs:
        if not f.endswith('.xml'): continue
        p=os.path.join(d,f); s=open(p,encoding='utf-8').read(); o=s
        if '/values' in d:
            s=re.sub(r'<!--.*?-->', '', s, flags=re.S)
            s=re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
            s=re.sub(r'<id name="([^"]*)">[^<]*</id>', r'<item type="id" name="\1"/>', s)
            s=re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', s)
            s=re.sub(r'<attr name="(android:[^"]*)" format="[^"]*"', r'<attr name="\1"', s)
            def dedupe(m):
                seen=set(); out=[]
                for a in re.finditer(r'<attr\b[^>]*?(/>|>.*?</attr>)', m.group(2), re.S):
                    n=re.search(r'name="([^"]*)"', a.group(0)).group(1)
                    if n in seen: continue
                    seen.add(n); out.append(a.group(0))
                return m.group(1)+''.join(out)+'</declare-styleable>'
            s=re.sub(r'(<declare-styleable[^>]*[^/]>)(.*?)</declare-styleable>', dedupe, s, flags=re.S)
        elif '/layout' in d:
            s=s.replace('"@id/','"@+id/')
        if s!=o: open(p,'w',encoding='utf-8').write(s)
