#!/usr/bin/env python3
"""The Android part of the Maven build, run at generate-sources.

1. Unpacks each AAR that Maven copied to target/android/aars: its classes.jar and libs/*.jar go
   into target/classes (META-INF/services files joined), its res/ into target/android/libres.
2. Rewrites what Debian's aapt (aapt 1) and its API 29 framework-res.apk reject in the
   libraries' resources.
3. Merges the app's manifest with the libraries' permissions and components.
4. Links all resources once with aapt: R.java for the app, a small R per library package whose
   nested classes extend the app's, and resources.apk.
5. Writes Robolectric's com/android/tools/test_config.properties onto the test class path.

Usage: android_resources.py BASEDIR TARGETDIR ANDROID_INCLUDE
"""
import glob
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

APP_PACKAGE = "com.vallerix.videos.android"
# Framework attributes after API 29 that libraries list in their styleables: the entry is dropped
# and its R index points at the library's own attribute of the same name.
LATER_ATTRS = ["lStar"]
ANDROID = "http://schemas.android.com/apk/res/android"
TOOLS = "http://schemas.android.com/tools"

base, target, include = sys.argv[1:4]
work = os.path.join(target, "android")
classes = os.path.join(target, "classes")
libres = os.path.join(work, "libres")
gen = os.path.join(target, "generated-sources", "r")
apk = os.path.join(work, "resources.apk")
merged_manifest = os.path.join(work, "AndroidManifest.xml")
app_res = os.path.join(base, "src", "main", "res")
app_manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")


def write(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb" if isinstance(data, bytes) else "w") as f:
        f.write(data)


def unpack(aar):
    """Copies the AAR's classes into target/classes and its res/ into libres; returns
    (package, res dir or None, manifest text, META-INF/services texts by name)."""
    name = os.path.basename(aar)[:-4]
    services = {}
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        jars = [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for jar in jars:
            with zipfile.ZipFile(io.BytesIO(z.read(jar))) as j:
                for entry in j.infolist():
                    n = entry.filename
                    if entry.is_dir() or n == "META-INF/MANIFEST.MF":
                        continue
                    if n.startswith("META-INF/services/"):
                        services.setdefault(n, []).append(j.read(n).decode())
                    else:
                        write(os.path.join(classes, n), j.read(n))
        manifest = z.read("AndroidManifest.xml").decode()
        res = os.path.join(libres, name, "res")
        has_res = False
        for n in names:
            if n.startswith("res/") and not n.endswith("/"):
                write(os.path.join(libres, name, n), z.read(n))
                has_res = True
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    return package, (res if has_res else None), manifest, services


def rewrite_values(text, macros):
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\">\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro name=\"[^\"]+\">.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"\s*<attr name=\"android:(%s)\"\s*/>" % "|".join(LATER_ATTRS), "", text)
    text = re.sub(r"<attr [^>]*name=\"android:[^>]*>", lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", r'<item type="dimen" name="\1">\2</item>', text)
    return expand_macros(text, macros)


def expand_macros(text, macros):
    for _ in range(5):
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        if new == text:
            break
        text = new
    return text


def rewrite_res(res):
    """Makes a library's res/ acceptable to aapt 1 and the API 29 framework, in place."""
    for folder in glob.glob(os.path.join(res, "*-v*")):
        # Folders for APIs after Debian's framework-res (29) name framework resources it lacks.
        api = re.search(r"-v(\d+)$", folder)
        if api and int(api.group(1)) > 29:
            shutil.rmtree(folder)
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            for m in re.finditer(r"<macro name=\"([^\"]+)\">(.*?)</macro>", f.read(), re.S):
                macros[m.group(1)] = m.group(2).strip()
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith("values"):
            new = rewrite_values(text, macros)
        else:
            new = expand_macros(forward_ids(text), macros)
        if new != text:
            write(path, new)


def forward_ids(text):
    return re.sub(r"\"@id/", "\"@+id/", text)


def merge_manifests(libs):
    ET.register_namespace("android", ANDROID)
    ET.register_namespace("tools", TOOLS)
    root = ET.parse(app_manifest).getroot()
    application = root.find("application")
    name_key = "{%s}name" % ANDROID
    node_key = "{%s}node" % TOOLS

    def key(el, package):
        name = el.get(name_key, "")
        if name.startswith("."):
            name = package + name
        return el.tag, name

    present = {key(el, APP_PACKAGE): el for el in list(root) + list(application)}
    removed = set()
    for package, _, text, _ in libs:
        lib = ET.fromstring(text.replace("${applicationId}", APP_PACKAGE))
        children = [(el, root) for el in lib if el.tag in ("uses-permission", "permission")]
        lib_app = lib.find("application")
        if lib_app is not None:
            children += [(el, application) for el in lib_app]
        for el, parent in children:
            k = key(el, package)
            if el.get(node_key) == "remove":
                removed.add(k)
                continue
            el.set(name_key, k[1])
            if k in present:
                # Meta-data of a shared component (androidx.startup's provider) is joined.
                known = {m.get(name_key) for m in present[k].findall("meta-data")}
                for m in el.findall("meta-data"):
                    if m.get(node_key) == "remove":
                        removed.add(("meta-data", m.get(name_key)))
                    elif m.get(name_key) not in known:
                        present[k].append(m)
                continue
            present[k] = el
            parent.append(el)
    for parent in [root, application] + list(application):
        for el in list(parent):
            if key(el, APP_PACKAGE) in removed:
                parent.remove(el)
    for el in root.iter():
        for attr in [a for a in el.attrib if a.startswith("{%s}" % TOOLS)]:
            del el.attrib[attr]
    write(merged_manifest, ET.tostring(root, encoding="unicode"))


def newest(paths):
    times = [os.path.getmtime(p) for top in paths for p in [top] + glob.glob(os.path.join(top, "**"), recursive=True)
             if os.path.exists(p)]
    return max(times) if times else 0


def main():
    aars = sorted(glob.glob(os.path.join(work, "aars", "*.aar")))
    stamp = os.path.join(work, "unpacked.stamp")
    inputs = [app_res, app_manifest, os.path.abspath(__file__)] + aars
    if os.path.exists(stamp) and os.path.exists(apk) and os.path.getmtime(apk) >= newest(inputs) \
            and os.path.exists(os.path.join(gen, *APP_PACKAGE.split("."), "R.java")):
        return
    shutil.rmtree(libres, ignore_errors=True)
    libs = [unpack(aar) for aar in aars]
    services = {}
    for lib in libs:
        for name, parts in lib[3].items():
            services.setdefault(name, []).extend(parts)
    for name, parts in services.items():
        write(os.path.join(classes, name), "\n".join(p.strip() for p in parts) + "\n")
    for lib in libs:
        if lib[1]:
            rewrite_res(lib[1])
    merge_manifests(libs)
    shutil.rmtree(gen, ignore_errors=True)
    raw = os.path.join(work, "r-raw")
    shutil.rmtree(raw, ignore_errors=True)
    os.makedirs(raw)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
               "-M", merged_manifest, "-I", include, "-S", app_res]
    for lib in libs:
        if lib[1]:
            command += ["-S", lib[1]]
    command += ["-J", raw, "-F", apk]
    subprocess.run(command, check=True)
    r_path = os.path.join(*APP_PACKAGE.split("."), "R.java")
    with open(os.path.join(raw, r_path)) as f:
        r_text = re.sub(r"public static final class (\w+)", r"public static class \1", f.read())
    r_text = re.sub(r"(public static int (\w+)_(%s) = (\d+);)" % "|".join(LATER_ATTRS),
                    r"\1 public static int \2_android_\3 = \4;", r_text)
    write(os.path.join(gen, r_path), r_text)
    nested = re.findall(r"public static class (\w+)", r_text)
    for package in sorted({lib[0] for lib in libs} - {APP_PACKAGE}):
        body = "".join("    public static final class %s extends %s.R.%s {}\n" % (n, APP_PACKAGE, n) for n in nested)
        write(os.path.join(gen, *package.split("."), "R.java"),
              "package %s;\n\npublic final class R {\n%s}\n" % (package, body))
    write(os.path.join(target, "test-classes", "com", "android", "tools", "test_config.properties"),
          "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
          % (merged_manifest, apk, APP_PACKAGE))
    write(stamp, "")


main()
