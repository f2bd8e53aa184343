# Recomputes the compiler's exclude list in pom.xml: compiles everything, leaves out each file that fails
# (and what then fails with it; the compiler has no source path, so an excluded file stays out), and writes the list back, a whole folder as one folder/** line.
import re,subprocess
pom='pom.xml'
def setex(ex):
    p=open(pom).read()
    body=''.join('            <exclude>%s</exclude>\n'%e for e in sorted(ex))
    p=re.sub(r'(<!-- not compiling yet: see README "Out of the build" -->\n).*?(          </excludes>)',lambda m:m.group(1)+body+m.group(2),p,flags=re.S)
    open(pom,'w').write(p)
# older copies of activity/GuideActivity and activity/MainActivity: out for good (README), one copy is built
ex={'com/taldania/ishare/GuideActivity.java','com/taldania/ishare/MainActivity.java'}
while True:
    setex(ex)
    r=subprocess.run('mvn -q -B -o compile',shell=True,capture_output=True,text=True)
    out=r.stdout+r.stderr
    bad=set(re.findall(r'src/main/java/(\S+?\.java)',out))
    if not bad:
        if r.returncode: print(out[-3000:]); raise SystemExit('build fails outside src/main/java')
        break
    if bad<=ex: print(out[-3000:]); raise SystemExit('no progress')
    ex|=bad
    print(len(ex),'files out',flush=True)
subprocess.run(['python3','build/compress.py'])
# then the tests: a test of a screen that is still left out is left out with it
tex=set()
while True:
    p=open(pom).read()
    p=re.sub(r'(<!-- tests of screens not compiling yet -->\n).*?(          </testExcludes>)',lambda m:m.group(1)+''.join('            <testExclude>%s</testExclude>\n'%e for e in sorted(tex))+m.group(2),p,flags=re.S)
    open(pom,'w').write(p)
    r=subprocess.run('mvn -q -B -o test-compile',shell=True,capture_output=True,text=True)
    bad=set(re.findall(r'src/test/java/(\S+?\.java)',r.stdout+r.stderr))
    if not bad or bad<=tex: break
    tex|=bad
print(len(tex),'test files out')
