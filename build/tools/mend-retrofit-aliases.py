# One-off mend: the short optimised names of Retrofit types (th.x_2, pa.F_2, app.network.adapters.*,
# app.client.RetrofitClient, http.ApiCall...) rewritten to retrofit2.Retrofit/Call/Response/Callback.
import re,subprocess,sys
import os
root=os.path.join(os.path.dirname(os.path.abspath(__file__)),'..','..','src','main','java')+'/'
R={'Retrofit':['th.x_2','pa.F_2','app.network.adapters.x_2','app.network.adapters.Retrofit','app.client.RetrofitClient'],
   'Call':['pa.d_2','th.b_2','app.network.adapters.b_2','app.network.adapters.ApiCall','app.network.adapters.Call','http.ApiCall','app.http.ApiCall'],
   'Response':['pa.E_2','th.w_2','app.network.adapters.w_2','app.network.adapters.ApiResponse','app.network.adapters.Response','http.ApiCallResult','app.http.ApiCallResult','api.ApiCallResult'],
   'Callback':['pa.f_2','th.d_2','app.network.adapters.ApiCallback','app.network.adapters.Callback','app.network.adapters.d_2','http.Callback2','app.http.Callback2']}
alias={a:t for t,l in R.items() for a in l}
pat='|'.join(re.escape(a) for a in sorted(alias,key=len,reverse=True))
files=subprocess.run(['grep','-rlE',r'\b('+pat+r')\b',root,'--include=*.java','--include=*.kt'],capture_output=True,text=True).stdout.split()
changed=0
for f in files:
    s=open(f).read(); o=s
    kt=f.endswith('.kt'); semi='' if kt else ';'
    # imports of aliases
    imported={}
    def imp(m):
        a=m.group(1); t=alias[a]; imported[a.split('.')[-1]]=t
        return 'import retrofit2.%s%s'%(t,semi)
    s=re.sub(r'^import ('+pat+r')\s*;?[ \t]*$',imp,s,flags=re.M)
    # inline FQN uses
    s=re.sub(r'(?<![\w.])('+pat+r')(?!\w)',lambda m:'retrofit2.'+alias[m.group(1)],s)
    # simple-name uses of imported aliases
    for simple,t in imported.items():
        clash=re.search(r'^import (?!retrofit2\.)[\w.]+\.'+t+r'\s*;?\s*$',s,re.M) or re.search(r'\b(class|interface|object)\s+'+t+r'\b',s)
        repl=('retrofit2.'+t) if clash else t
        if clash:
            s=re.sub(r'^import retrofit2\.'+t+r'\s*;?[ \t]*\n','',s,count=1,flags=re.M)
        if simple!=t or clash:
            s=re.sub(r'(?<![\w.])'+re.escape(simple)+r'(?!\w)',repl,s.replace('import retrofit2.%s%s'%(t,semi),'@@IMP%s@@'%t))
            s=s.replace('@@IMP%s@@'%t,'import retrofit2.%s%s'%(t,semi))
    # duplicate retrofit2 imports
    lines=s.split('\n'); seen=set(); out=[]
    for l in lines:
        if re.match(r'import retrofit2\.\w+;?$',l.strip()):
            if l.strip() in seen: continue
            seen.add(l.strip())
        out.append(l)
    s='\n'.join(out)
    if s!=o:
        open(f,'w').write(s); changed+=1
print(changed,'files')
