#!/usr/bin/env python3
"""Writes the data binding classes that src/main/java lacks, as the data binding compiler would.

For every layout in src/main/res/layout whose root is tagged "layout/<name>_0", the halves
<Name>Binding (fields, inflate/bind) and <Name>BindingImpl (slot map, dirty flags) that are not in
src/main/java/com/dk/yoga/databinding are written to the output folder (argument 1), in the form of
the checked-in ones: one field per view with an id, named after the id in lowerCamelCase and typed by
the view's class, fields sorted by name; the root is slot 0 and the ids are numbered in layout order.
"""
import os
import sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
LAYOUTS = 'src/main/res/layout'
GIVEN = 'src/main/java/com/dk/yoga/databinding'
PACKAGE = 'com.dk.yoga.databinding'
VIEW_PACKAGE = {'View': 'android.view', 'ViewGroup': 'android.view', 'SurfaceView': 'android.view',
                'TextureView': 'android.view', 'WebView': 'android.webkit'}


def camel(name, upper):
    parts = [p for p in name.split('_') if p]
    s = ''.join(p[:1].upper() + p[1:] for p in parts)
    return s if upper else s[:1].lower() + s[1:]


def view_class(tag):
    return tag if '.' in tag else VIEW_PACKAGE.get(tag, 'android.widget') + '.' + tag


def id_of(el):
    v = el.get(ANDROID + 'id')
    return v.split('/', 1)[1] if v else None


def write(path, text):
    if os.path.exists(path) and open(path, encoding='utf-8').read() == text:
        return
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def binding_class(cls, layout, fields):
    out = ['package %s;' % PACKAGE, '',
           'import android.view.LayoutInflater;', 'import android.view.View;', 'import android.view.ViewGroup;', '',
           'import androidx.annotation.NonNull;', 'import androidx.annotation.Nullable;',
           'import androidx.databinding.ViewDataBinding;', '',
           'public abstract class %s extends ViewDataBinding {' % cls]
    for name, typ, _ in fields:
        out += ['    @NonNull', '    public final %s %s;' % (typ, name)]
    out.append('    protected %s(Object _bindingComponent, View _root, int _localFieldCount' % cls)
    out += ['        , %s %s' % (typ, name) for name, typ, _ in fields]
    out += ['    ) {', '        super(_bindingComponent, _root, _localFieldCount);']
    out += ['        this.%s = %s;' % (name, name) for name, _, _ in fields]
    r = 'com.dk.yoga.R.layout.' + layout
    out += ['    }',
            '    @NonNull',
            '    public static %s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {' % cls,
            '        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());',
            '    }',
            '    @NonNull', '    @Deprecated',
            '    public static %s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {' % cls,
            '        return androidx.databinding.ViewDataBinding.<%s>inflateInternal(inflater, %s, root, attachToRoot, component);' % (cls, r),
            '    }',
            '    @NonNull',
            '    public static %s inflate(@NonNull LayoutInflater inflater) {' % cls,
            '        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());',
            '    }',
            '    @NonNull', '    @Deprecated',
            '    public static %s inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {' % cls,
            '        return androidx.databinding.ViewDataBinding.<%s>inflateInternal(inflater, %s, null, false, component);' % (cls, r),
            '    }',
            '    @NonNull',
            '    public static %s bind(@NonNull View view) {' % cls,
            '        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());',
            '    }',
            '    @NonNull', '    @Deprecated',
            '    public static %s bind(@NonNull View view, @Nullable Object component) {' % cls,
            '        return (%s)bind(component, view, %s);' % (cls, r),
            '    }', '}', '']
    return '\n'.join(out)


def impl_class(cls, root_type, root_field, ids, fields):
    impl = cls + 'Impl'
    out = ['package %s;' % PACKAGE, '',
           'import android.util.SparseIntArray;', 'import android.view.View;', '',
           'import androidx.annotation.NonNull;', 'import androidx.annotation.Nullable;',
           'import androidx.databinding.ViewDataBinding;', '',
           'public class %s extends %s  {' % (impl, cls), '',
           '    @Nullable', '    private static final ViewDataBinding.IncludedLayouts sIncludes = null;',
           '    @Nullable', '    private static final SparseIntArray sViewsWithIds;', '    static {']
    if ids:
        out.append('        sViewsWithIds = new SparseIntArray();')
        out += ['        sViewsWithIds.put(com.dk.yoga.R.id.%s, %d);' % (i, n) for n, i in enumerate(ids, 1)]
    else:
        out.append('        sViewsWithIds = null;')
    out.append('    }')
    if root_field is None:
        out += ['    @NonNull', '    private final %s mboundView0;' % root_type]
    out += ['',
            '    public %s(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {' % impl,
            '        this(bindingComponent, root, mapBindings(bindingComponent, root, %d, sIncludes, sViewsWithIds));' % (len(ids) + 1),
            '    }',
            '    private %s(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {' % impl,
            '        super(bindingComponent, root, 0']
    out += ['            , (%s) bindings[%d]' % (typ, slot) for _, typ, slot in fields]
    out.append('            );')
    if root_field is None:
        out += ['        this.mboundView0 = (%s) bindings[0];' % root_type, '        this.mboundView0.setTag(null);']
    else:
        out.append('        this.%s.setTag(null);' % root_field)
    out += ['        setRootTag(root);', '        invalidateAll();', '    }', '',
            '    @Override', '    public void invalidateAll() {', '        synchronized(this) {',
            '                mDirtyFlags = 0x1L;', '        }', '        requestRebind();', '    }', '',
            '    @Override', '    public boolean hasPendingBindings() {', '        synchronized(this) {',
            '            if (mDirtyFlags != 0) {', '                return true;', '            }', '        }',
            '        return false;', '    }', '',
            '    @Override', '    public boolean setVariable(int variableId, @Nullable Object variable)  {',
            '        boolean variableSet = true;', '        return variableSet;', '    }', '',
            '    @Override', '    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {',
            '        return false;', '    }', '',
            '    @Override', '    protected void executeBindings() {', '        synchronized(this) {',
            '            mDirtyFlags = 0;', '        }', '    }',
            '    // dirty flag', '    private  long mDirtyFlags = 0xffffffffffffffffL;', '}', '']
    return '\n'.join(out)


def main():
    out_dir = os.path.join(sys.argv[1], *PACKAGE.split('.'))
    os.makedirs(out_dir, exist_ok=True)
    wanted = set()
    for fname in sorted(os.listdir(LAYOUTS)) if os.path.isdir(LAYOUTS) else []:
        if not fname.endswith('.xml'):
            continue
        layout = fname[:-4]
        root = ET.parse(os.path.join(LAYOUTS, fname)).getroot()
        if root.get(ANDROID + 'tag') != 'layout/%s_0' % layout:
            continue
        cls = camel(layout, True) + 'Binding'
        ids, fields = [], []
        root_id = id_of(root)
        if root_id:
            fields.append((camel(root_id, False), view_class(root.tag), 0))
        for el in root.iter():
            i = id_of(el)
            if el is root or not i or i in ids or i == root_id:
                continue
            ids.append(i)
            fields.append((camel(i, False), view_class(el.tag), len(ids)))
        fields.sort(key=lambda f: f[0])
        for name, text in ((cls, lambda: binding_class(cls, layout, fields)),
                           (cls + 'Impl', lambda: impl_class(cls, view_class(root.tag),
                                                             camel(root_id, False) if root_id else None, ids, fields))):
            if not os.path.exists(os.path.join(GIVEN, name + '.java')):
                wanted.add(name + '.java')
                write(os.path.join(out_dir, name + '.java'), text())
    for old in set(os.listdir(out_dir)) - wanted:
        os.remove(os.path.join(out_dir, old))


if __name__ == '__main__':
    main()
