# Recomputes the compiler's exclude list in pom.xml: compiles everything, leaves out each file that fails
# (and what then fails with it), and writes the list back, a whole folder as one folder/** line.
import os,re,subprocess
pom='pom.xml'; root='src/main/java'
def all_files():
    return {os.path.relpath(os.path.join(d,f),root) for d,_,fs in os.walk(root) for f in fs if f.endswith('.java')}
def setex(ex):
    p=open(pom).read()
    body=''.join('            <exclude>%s</exclude>\n'%e for e in sorted(ex))
    p=re.sub(r'(<!-- not compiling yet: see README "Out of the build" -->\n).*?(          </excludes>)',lambda m:m.group(1)+body+m.group(2),p,flags=re.S)
    open(pom,'w').write(p)
ex=set()
while True:
    setex(ex)
    r=subprocess.run('mvn -q -B -o compile',shell=True,capture_output=True,text=True)
    out=r.stdout+r.stderr
    bad=set(re.findall(r'src/main/java/(\S+?\.java)',out))
    if not bad:
        if r.returncode: print(out[-3000:]); raise SystemExit('build fails outside src/main/java')
        break
    if bad<=ex:
        # an included file pulls in an excluded one: leave out the files that name its class
        names={b.rsplit('/',1)[-1][:-5] for b in bad}
        pulls={f for f in all_files()-ex if any(re.search(r'\b%s\b'%n,open(os.path.join(root,f),encoding='utf-8',errors='replace').read()) for n in names)}
        if not pulls: print(out[-3000:]); raise SystemExit('no progress')
        bad=pulls
    ex|=bad
    print(len(ex),'files out',flush=True)
subprocess.run(['python3','build/compress.py'])
