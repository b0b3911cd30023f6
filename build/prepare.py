#!/usr/bin/env python3
"""Build step run by Maven before compiling (pom.xml, exec-maven-plugin):
1. copies src/main/java to target/src, less the paths of build/excluded.txt;
2. unpacks the aars Maven copied to target/aars: their jars into target/classes (test aars into
   target/test-classes), their res for aapt, with two rewrites aapt 10 needs;
3. runs aapt: R for the app, its modules and each library package, and the resource apk Robolectric reads;
4. generates the data-binding classes (XBinding + XBindingImpl) of the tagged layouts that no source file holds;
5. writes Robolectric's test_config.properties.
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
JAVA = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
ANDROID = '{http://schemas.android.com/apk/res/android}'
APP_PACKAGES = ['com.jallenia.tools', 'com.jallenia.ad', 'com.jallenia.startover_lib', 'com.jallenia.base', 'com.qq.e']


def copy_sources():
    patterns = [l.strip() for l in open(os.path.join(ROOT, 'build/excluded.txt'), encoding='utf-8')
                if l.strip() and not l.startswith('#')]
    out = os.path.join(T, 'src')
    shutil.rmtree(out, ignore_errors=True)
    for d, _, files in os.walk(JAVA):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), JAVA)
            if any(fnmatch.fnmatch(rel, p) or rel.startswith(p.rstrip('/') + '/') for p in patterns):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(JAVA, rel), os.path.join(out, rel))


def unpack(kind, classes):
    """Unpacks target/aars/<kind>/*.aar; returns the folders that hold them."""
    dirs = []
    for aar in sorted(glob.glob(os.path.join(T, 'aars', kind, '*.aar'))):
        d = os.path.join(T, 'aar', os.path.basename(aar)[:-4])
        marker = os.path.join(classes, 'META-INF', 'aar', os.path.basename(aar))
        if not os.path.isfile(marker):  # the jars go into the classes folder each time it is made anew
            zipfile.ZipFile(aar).extractall(d)
            for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
                if os.path.isfile(jar):
                    zipfile.ZipFile(jar).extractall(classes)
            os.makedirs(os.path.dirname(marker), exist_ok=True)
            open(marker, 'w').close()
            for f in glob.glob(os.path.join(d, 'res', 'values*', '*.xml')):
                s = open(f, encoding='utf-8').read()
                t = re.sub(r'<id name=', '<item type="id" name=', s)
                t = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', t)
                if t != s:
                    open(f, 'w', encoding='utf-8').write(t)
        dirs.append(d)
    return dirs


def aapt(aars):
    packages, res = [], []
    for d in aars:
        rtxt = os.path.join(d, 'R.txt')
        if os.path.isdir(os.path.join(d, 'res')):
            res += ['-S', os.path.join(d, 'res')]
        if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
            packages.append(ET.parse(os.path.join(d, 'AndroidManifest.xml')).getroot().get('package'))
    gen = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(ROOT, 'src/main/assets'), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-S', RES] + res + ['-A', os.path.join(ROOT, 'src/main/assets'),
           '-I', '/usr/share/android-framework-res/framework-res.apk', '--custom-package', 'com.jallenia.drivingtest',
           '--extra-packages', ':'.join(sorted(set(packages)) + APP_PACKAGES), '-J', gen,
           '-F', os.path.join(T, 'resources.ap_')]
    subprocess.run(cmd, check=True)


# ---- data binding ----

def camel(name, upper):
    parts = [p for p in re.split(r'_', name) if p]
    s = ''.join(p[0].upper() + p[1:] for p in parts)
    return s if upper else s[0].lower() + s[1:]


def view_class(tag):
    if '.' in tag:
        return tag
    if tag in ('View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView'):
        return 'android.view.' + tag
    if tag == 'WebView':
        return 'android.webkit.WebView'
    return 'android.widget.' + tag


def binding_layouts():
    """name -> root element of each layout the data-binding compiler would have processed."""
    out = {}
    for f in glob.glob(os.path.join(RES, 'layout*', '*.xml')):
        name = os.path.basename(f)[:-4]
        root = ET.parse(f).getroot()
        if root.get(ANDROID + 'tag') == 'layout/%s_0' % name:
            out[name] = root
    return out


def generate_bindings():
    gen = os.path.join(T, 'generated-sources/binding')
    shutil.rmtree(gen, ignore_errors=True)
    layouts = binding_layouts()
    # the package each binding class is wanted in: from the imports of the sources in the build
    wanted, existing = {}, set()
    for d in (JAVA, os.path.join(T, 'src'), os.path.join(ROOT, 'stubs')):
        for f in glob.glob(os.path.join(d, '**', '*.*'), recursive=True):
            if f.endswith(('.kt', '.java')):
                rel = os.path.relpath(f, d)
                existing.add(rel[:rel.rindex('.')].replace('/', '.'))
                if d == JAVA:
                    continue
                text = open(f, encoding='utf-8').read()
                for pkg, cls in re.findall(r'import\s+([\w.]+\.databinding)\.(\w+?)Binding(?:Impl)?\b', text):
                    wanted.setdefault(cls, set()).add(pkg)
                pkg = os.path.dirname(rel).replace('/', '.')
                if pkg.endswith('.databinding'):  # a binding class names the others of its package without import
                    for cls in re.findall(r'\b([A-Z]\w*?)Binding(?:Impl)?\b', text):
                        wanted.setdefault(cls, set()).add(pkg)
    by_class = {camel(name, True): name for name in layouts}
    todo = list(wanted)
    while todo:  # an included binding layout is wanted in the package of the one that includes it
        cls = todo.pop()
        if cls in by_class:
            for inc in [v[3] for v in bound_views(layouts[by_class[cls]], layouts)[0] if v[3]]:
                c = camel(inc, True)
                if not wanted.get(cls, set()) <= wanted.get(c, set()):
                    wanted.setdefault(c, set()).update(wanted[cls])
                    todo.append(c)
    for name, root in layouts.items():
        cls = camel(name, True)
        for pkg in wanted.get(cls, ()):
            for text, suffix in ((binding_source(pkg, cls, name, root, layouts), 'Binding'),
                                 (impl_source(pkg, cls, name, root, layouts), 'BindingImpl')):
                if '%s.%s%s' % (pkg, cls, suffix) in existing:
                    continue
                path = os.path.join(gen, pkg.replace('.', '/'), cls + suffix + '.java')
                os.makedirs(os.path.dirname(path), exist_ok=True)
                open(path, 'w', encoding='utf-8').write(text)
    support_sources(gen, existing)


def support_sources(gen, existing):
    """What the data-binding compiler writes besides the bindings: DataBindingComponent, the merged mapper that
    DataBindingUtil loads (over the app's mapper, or the tools' while the app's is out of the build), and the empty
    mapper of BaseRecyclerViewAdapterHelper, a library built with data binding."""
    built = [m for m in ('com.obsadex.drivingtest', 'com.jallenia.tools')
             if os.path.isfile(os.path.join(T, 'src', m.replace('.', '/'), 'DataBinderMapperImpl.java'))]
    add = ''.join('    addMapper(new %s.DataBinderMapperImpl());\n' % m for m in built[:1])
    empty = ('public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {\n'
             '  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent c, '
             'android.view.View v, int id) { return null; }\n'
             '  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent c, '
             'android.view.View[] v, int id) { return null; }\n'
             '  public int getLayoutId(String tag) { return 0; }\n'
             '  public String convertBrIdToString(int id) { return null; }\n}\n')
    for cls, text in (('androidx.databinding.DataBindingComponent', 'public interface DataBindingComponent {\n}\n'),
                      ('androidx.databinding.DataBinderMapperImpl',
                       'public class DataBinderMapperImpl extends MergedDataBinderMapper {\n  DataBinderMapperImpl() {\n'
                       + add + '  }\n}\n'),
                      ('com.chad.library.DataBinderMapperImpl', empty)):
        if cls in existing:
            continue
        path = os.path.join(gen, cls.replace('.', '/') + '.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w', encoding='utf-8').write('package %s;\n\n%s' % (cls.rsplit('.', 1)[0], text))


def bound_views(root, layouts):
    """[(index, field, type, include layout or None, parent index)] in the order mapBindings numbers them."""
    views, ids = [], set()
    reserved = {int(e.get(ANDROID + 'tag')[8:]) for e in root.iter()
                if (e.get(ANDROID + 'tag') or '').startswith('binding_')}
    counter = [0]

    def next_index():
        counter[0] += 1
        while counter[0] in reserved:
            counter[0] += 1
        return counter[0]

    def walk(e, index):
        for c in e:
            tag = c.get(ANDROID + 'tag') or ''
            cid = (c.get(ANDROID + 'id') or '').split('/')[-1]
            if c.tag == 'include':
                inc = c.get('layout').split('/')[-1]
                if inc in layouts and cid and cid not in ids:
                    ids.add(cid)
                    views.append((next_index(), cid, camel(inc, True) + 'Binding', inc, index))
                elif cid and cid not in ids:
                    ids.add(cid)
                    views.append((next_index(), cid, 'android.view.View', None, index))
                continue
            child = int(tag[8:]) if tag.startswith('binding_') else None
            if cid and cid not in ids:
                ids.add(cid)
                i = child if child is not None else next_index()
                views.append((i, cid, view_class(c.tag), None, index))
            walk(c, child)

    rid = (root.get(ANDROID + 'id') or '').split('/')[-1]
    if rid:
        ids.add(rid)
        views.append((0, rid, view_class(root.tag), None, None))
    walk(root, 0)
    return views, counter[0] + 1


def binding_source(pkg, cls, name, root, layouts):
    views, _ = bound_views(root, layouts)
    fields = sorted(views, key=lambda v: camel(v[1], False))
    decl = ''.join('  @NonNull\n  public final %s %s;\n\n' % (v[2], camel(v[1], False)) for v in fields)
    params = ''.join(', %s %s' % (v[2], camel(v[1], False)) for v in fields)
    assign = ''.join('    this.%s = %s;\n%s' % (camel(v[1], False), camel(v[1], False),
                     '    setContainedBinding(this.%s);\n' % camel(v[1], False) if v[3] else '') for v in fields)
    return '''package %(pkg)s;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Generated by build/prepare.py from res/layout/%(name)s.xml. */
public abstract class %(cls)sBinding extends ViewDataBinding {
%(decl)s  protected %(cls)sBinding(Object _bindingComponent, View _root, int _localFieldCount%(params)s) {
    super(_bindingComponent, _root, _localFieldCount);
%(assign)s  }

  @NonNull
  public static %(cls)sBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<%(cls)sBinding>inflateInternal(inflater, com.jallenia.drivingtest.R.layout.%(name)s, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static %(cls)sBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<%(cls)sBinding>inflateInternal(inflater, com.jallenia.drivingtest.R.layout.%(name)s, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static %(cls)sBinding bind(@NonNull View view) {
    return (%(cls)sBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.jallenia.drivingtest.R.layout.%(name)s);
  }
}
''' % locals()


def impl_source(pkg, cls, name, root, layouts):
    views, count = bound_views(root, layouts)
    includes = [v for v in views if v[3]]
    inc = 'null'
    if includes:
        parents = sorted({v[4] for v in includes})
        inc_lines = ''.join('''        sIncludes.setIncludes(%d,
            new String[] {%s},
            new int[] {%s},
            new int[] {%s});
''' % (p, ', '.join('"%s"' % v[3] for v in includes if v[4] == p), ', '.join(str(v[0]) for v in includes if v[4] == p),
       ', '.join('com.jallenia.drivingtest.R.layout.' + v[3] for v in includes if v[4] == p)) for p in parents)
        inc = None
    ids = ''.join('        sViewsWithIds.put(com.jallenia.drivingtest.R.id.%s, %d);\n' % (v[1], v[0])
                  for v in views if not v[3] and v[0] != 0)
    fields = sorted(views, key=lambda v: camel(v[1], False))
    args = ''.join('\n            , (%s) bindings[%d]' % (v[2], v[0]) for v in fields)
    names = [camel(v[1], False) for v in includes]
    static = ('        sIncludes = new ViewDataBinding.IncludedLayouts(%d);\n%s' % (count, inc_lines)) if inc is None \
        else '        sIncludes = null;\n'
    each = lambda fmt: ''.join(fmt % n for n in names)
    return '''package %(pkg)s;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/** Generated by build/prepare.py from res/layout/%(name)s.xml. */
public class %(cls)sBindingImpl extends %(cls)sBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
%(static)s        sViewsWithIds = new SparseIntArray();
%(ids)s    }

    public %(cls)sBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, %(count)d, sIncludes, sViewsWithIds));
    }
    private %(cls)sBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, %(nincludes)d%(args)s
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
%(invalidate)s        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
%(pending)s        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
%(owner)s    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
%(execute)s    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
''' % dict(pkg=pkg, cls=cls, name=name, static=static, ids=ids, count=count, nincludes=len(includes), args=args,
           invalidate=each('        %s.invalidateAll();\n'),
           pending=each('        if (%s.hasPendingBindings()) {\n            return true;\n        }\n'),
           owner=each('        %s.setLifecycleOwner(lifecycleOwner);\n'), execute=each('        executeBindingsOn(%s);\n'))


def test_config():
    d = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.jallenia.drivingtest\n'
                % (os.path.join(ROOT, 'src/main/AndroidManifest.xml'), os.path.join(T, 'resources.ap_')))


if __name__ == '__main__':
    copy_sources()
    aars = unpack('main', os.path.join(T, 'classes'))
    unpack('test', os.path.join(T, 'test-classes'))
    aapt(aars)
    generate_bindings()
    test_config()
