# Rewrites the compiler's exclude list in pom.xml: a folder whose Java files are all excluded becomes one folder/** line.
import os,re,sys
pom='pom.xml'; root='src/main/java'
p=open(pom).read()
ex=set(re.findall(r'<exclude>([^<]+)</exclude>',p))
files={}
for d,_,fs in os.walk(root):
    for f in fs:
        if f.endswith('.java'):
            files.setdefault(os.path.relpath(d,root),[]).append(f)
def expand(e):
    if e.endswith('/**'):
        b=e[:-3]; return {os.path.join(d,f) for d in files for f in files[d] if d==b or d.startswith(b+'/')}
    return {e}
allex=set().union(*[expand(e) for e in ex]) if ex else set()
def under(d): return {os.path.join(x,f) for x in files for f in files[x] if x==d or x.startswith(d+'/')}
out=set(); covered=set()
for d in sorted(files, key=lambda d:d.count('/')):
    if any(d==c or d.startswith(c+'/') for c in covered): continue
    u=under(d)
    if u and u<=allex: out.add(d+'/**'); covered.add(d)
for e in allex:
    if not any(os.path.dirname(e)==c or os.path.dirname(e).startswith(c+'/') for c in covered): out.add(e)
body=''.join('            <exclude>%s</exclude>\n'%e for e in sorted(out))
p=re.sub(r'(<!-- not compiling yet: see README "Out of the build" -->\n).*?(          </excludes>)',lambda m:m.group(1)+body+m.group(2),p,flags=re.S)
open(pom,'w').write(p)
print(len(out),'exclude lines')
