# Writes the <activity>/<service> entries of src/main/AndroidManifest.xml from the program's classes
# (com/taldania/ishare/activity/**): every concrete Activity and Service there.
import os,re
root='src/main/java/com/taldania/ishare/activity'
acts=[];svcs=[]
for d,_,fs in os.walk(root):
    for f in sorted(fs):
        if not f.endswith('.java') or '_ViewBinding' in f: continue
        s=open(os.path.join(d,f),encoding='utf-8').read()
        name='com.taldania.ishare.'+os.path.relpath(os.path.join(d,f[:-5]),'src/main/java/com/taldania/ishare').replace('/','.')
        m=re.search(r'public\s+(abstract\s+)?class\s+'+f[:-5]+r'\b[^{]*?extends\s+([\w.]+)',s)
        if not m or m.group(1): continue
        if re.search(r'Service$',m.group(2)): svcs.append(name)
        elif re.search(r'Activity$',m.group(2)): acts.append(name)
# older screens that the program opens
acts+=['com.taldania.ishare.actvity.EditNickActivity','com.taldania.ishare.actvity.SettingPasswordActivity',
       'com.taldania.ishare.actvity.UpdataPhoneActivity',
       'picture.ImageCheckActivity']
out=[]
for a in sorted(acts):
    short=a.replace('com.taldania.ishare','') if a.startswith('com.taldania.ishare.') else a
    if short=='.activity.GuideActivity':
        out.append('''        <activity android:name="%s" android:exported="true">
            <intent-filter>
                <action android:name="android.intent.action.MAIN" />
                <category android:name="android.intent.category.LAUNCHER" />
            </intent-filter>
            <intent-filter>
                <action android:name="android.intent.action.VIEW" />
                <category android:name="android.intent.category.DEFAULT" />
                <category android:name="android.intent.category.BROWSABLE" />
                <data android:scheme="ishare" />
            </intent-filter>
        </activity>'''%short)
    elif short=='.activity.MainActivity':
        out.append('        <activity android:name="%s" android:launchMode="singleTask" />'%short)
    elif short=='.activity.login.LoginActivity':
        out.append('        <activity android:name="%s" android:launchMode="singleTask" />'%short)
    elif short=='.activity.MipushTestActivity':
        out.append('        <activity android:name="%s" android:exported="true" />'%short)
    else:
        out.append('        <activity android:name="%s" />'%short)
for sv in sorted(svcs):
    out.append('        <service android:name="%s" />'%sv.replace('com.taldania.ishare',''))
p='src/main/AndroidManifest.xml'; m=open(p).read()
m=re.sub(r'(android:theme="@style/AppTheme">\n).*?(    </application>)',lambda x:x.group(1)+'\n'.join(out)+'\n'+x.group(2),m,flags=re.S)
open(p,'w').write(m)
print(len(acts),'activities',len(svcs),'services')
