#!/usr/bin/env python3
"""Writes the data-binding classes of the layouts, as the Android build would generate them.

Usage: gen_bindings.py RES_DIR JAVA_DIR OUT_DIR

Each layout whose root is tagged "layout/<name>_0" gets <Name>Binding (a field per view with an id
and per <include> with an id, typed from its element) and <Name>BindingImpl (finds those views
with ViewDataBinding.mapBindings). A class that JAVA_DIR already holds is not written; an Impl for
a Binding held there passes the views in the order of that Binding's constructor.
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
PKG = 'com.teltevel.live.databinding'
VIEW_PKG = {'View': 'android.view', 'SurfaceView': 'android.view', 'TextureView': 'android.view',
            'ViewStub': 'android.view', 'WebView': 'android.webkit'}


def camel(name, upper=False):
    parts = [p for p in re.split(r'[_\W]+', name) if p]
    s = ''.join(p[:1].upper() + p[1:] for p in parts)
    return s if upper else s[:1].lower() + s[1:]


def qualify(tag):
    return tag if '.' in tag else VIEW_PKG.get(tag, 'android.widget') + '.' + tag


def ref_name(ref):
    return ref.split('/', 1)[1] if ref and '/' in ref else None


def parse(path):
    root = ET.parse(path).getroot()
    tag = root.get(ANDROID + 'tag') or ''
    m = re.fullmatch(r'layout/(\w+)_0', tag)
    if not m:
        return None
    fields = {}
    for el in root.iter():
        fid = ref_name(el.get(ANDROID + 'id'))
        if not fid:
            continue
        if el.tag == 'include':
            inc = ref_name(el.get('layout'))
            fields[camel(fid)] = (PKG + '.' + camel(inc, True) + 'Binding', fid, inc, False)
        else:
            fields[camel(fid)] = (qualify(el.tag), fid, None, el is root)
    return m.group(1), qualify(root.tag), fields


def ctor_params(java):
    """The view parameters of an existing Binding's constructor, in order."""
    src = open(java, encoding='utf-8').read()
    m = re.search(r'protected \w+\(Object _bindingComponent, View _root, int _localFieldCount(.*?)\)\s*\{', src, re.S)
    params = [p.split() for p in m.group(1).split(',') if p.strip()]
    return [p[-1] for p in params]


def binding_class(cls, name, fields):
    names = sorted(fields)
    lines = ['// Generated from res/layout/%s.xml by tools/gen_bindings.py.' % name,
             'package %s;' % PKG, '',
             'import android.view.LayoutInflater;', 'import android.view.View;',
             'import android.view.ViewGroup;', '',
             'import androidx.databinding.DataBindingUtil;', 'import androidx.databinding.ViewDataBinding;', '',
             'public abstract class %s extends ViewDataBinding {' % cls]
    for f in names:
        lines.append('    public final %s %s;' % (fields[f][0], f))
    params = ''.join(', %s %s' % (fields[f][0], f) for f in names)
    lines += ['', '    protected %s(Object _bindingComponent, View _root, int _localFieldCount%s) {' % (cls, params),
              '        super(_bindingComponent, _root, _localFieldCount);']
    lines += ['        this.%s = %s;' % (f, f) for f in names]
    lines += ['    }', '',
              '    public static %s inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {' % cls,
              '        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());', '    }', '',
              '    public static %s inflate(LayoutInflater inflater) {' % cls,
              '        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());', '    }', '',
              '    public static %s inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {' % cls,
              '        return ViewDataBinding.<%s>inflateInternal(inflater, com.teltevel.live.R.layout.%s, root, attachToRoot, component);' % (cls, name),
              '    }', '',
              '    public static %s bind(View view) {' % cls,
              '        return (%s) bind(DataBindingUtil.getDefaultComponent(), view, com.teltevel.live.R.layout.%s);' % (cls, name),
              '    }', '}', '']
    return '\n'.join(lines)


def impl_class(cls, name, root_type, fields, order):
    includes = [f for f in order if fields[f][2]]
    children = [f for f in order if not fields[f][3]]
    slots = {f: 0 if fields[f][3] else children.index(f) + 1 for f in order}
    n = len(children) + 1
    lines = ['// Generated from res/layout/%s.xml by tools/gen_bindings.py.' % name,
             'package %s;' % PKG, '',
             'import android.util.SparseIntArray;', 'import android.view.View;', '',
             'import androidx.databinding.DataBindingComponent;', 'import androidx.databinding.ViewDataBinding;', '',
             'public class %sImpl extends %s {' % (cls, cls), '',
             '    private static final ViewDataBinding.IncludedLayouts sIncludes;',
             '    private static final SparseIntArray sViewsWithIds;',
             '    private long mDirtyFlags = -1L;', '',
             '    static {']
    if includes:
        lines.append('        sIncludes = new ViewDataBinding.IncludedLayouts(%d);' % n)
        lines.append('        sIncludes.setIncludes(0, new String[]{%s}, new int[]{%s}, new int[]{%s});' % (
            ', '.join('"%s"' % fields[f][2] for f in includes), ', '.join(str(slots[f]) for f in includes),
            ', '.join('com.teltevel.live.R.layout.%s' % fields[f][2] for f in includes)))
    else:
        lines.append('        sIncludes = null;')
    lines.append('        sViewsWithIds = new SparseIntArray();')
    for f in order:
        if not fields[f][2] and not fields[f][3]:
            lines.append('        sViewsWithIds.put(com.teltevel.live.R.id.%s, %d);' % (fields[f][1], slots[f]))
    lines += ['    }', '',
              '    public %sImpl(DataBindingComponent bindingComponent, View root) {' % cls,
              '        this(bindingComponent, root, mapBindings(bindingComponent, root, %d, sIncludes, sViewsWithIds));' % n,
              '    }', '',
              '    private %sImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {' % cls,
              '        super(bindingComponent, root, %d%s);' % (len(includes), ''.join(
                  '\n            , (%s) bindings[%d]' % (fields[f][0], slots[f]) for f in order)),
              '        root.setTag(null);']
    lines += ['        setContainedBinding(this.%s);' % f for f in includes]
    lines += ['        setRootTag(root);', '        invalidateAll();', '    }', '',
              '    @Override', '    public void invalidateAll() {', '        synchronized (this) {',
              '            mDirtyFlags = 0x1L;', '        }']
    lines += ['        %s.invalidateAll();' % f for f in includes]
    lines += ['        requestRebind();', '    }', '',
              '    @Override', '    public boolean hasPendingBindings() {', '        synchronized (this) {',
              '            if (mDirtyFlags != 0) {', '                return true;', '            }', '        }']
    lines += ['        if (%s.hasPendingBindings()) {\n            return true;\n        }' % f for f in includes]
    lines += ['        return false;', '    }', '',
              '    @Override', '    public boolean setVariable(int variableId, Object variable) {',
              '        return true;', '    }', '',
              '    @Override', '    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {',
              '        return false;', '    }', '',
              '    @Override', '    protected void executeBindings() {', '        synchronized (this) {',
              '            mDirtyFlags = 0;', '        }']
    lines += ['        executeBindingsOn(%s);' % f for f in includes]
    lines += ['    }', '}', '']
    return '\n'.join(lines)


def write(path, text):
    if os.path.exists(path) and open(path, encoding='utf-8').read() == text:
        return
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def main(res_dir, java_dir, out_dir):
    own = os.path.join(java_dir, *PKG.split('.'))
    out = os.path.join(out_dir, *PKG.split('.'))
    os.makedirs(out, exist_ok=True)
    layout_dir = os.path.join(res_dir, 'layout')
    write(os.path.join(out_dir, 'com', 'teltevel', 'live', 'BR.java'),
          '// Generated by tools/gen_bindings.py: the layouts bind no variables.\npackage com.teltevel.live;\n\n'
          'public class BR {\n    public static final int _all = 0;\n}\n')
    for file in sorted(os.listdir(layout_dir)):
        if not file.endswith('.xml'):
            continue
        parsed = parse(os.path.join(layout_dir, file))
        if not parsed:
            continue
        name, root_type, fields = parsed
        cls = camel(name, True) + 'Binding'
        base = os.path.join(own, cls + '.java')
        if os.path.exists(base):
            order = ctor_params(base)
        else:
            order = sorted(fields)
            write(os.path.join(out, cls + '.java'), binding_class(cls, name, fields))
        if not os.path.exists(os.path.join(own, cls + 'Impl.java')):
            write(os.path.join(out, cls + 'Impl.java'), impl_class(cls, name, root_type, fields, order))


if __name__ == '__main__':
    main(*sys.argv[1:4])
