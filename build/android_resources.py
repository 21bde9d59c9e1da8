#!/usr/bin/env python3
"""Build step for Maven: unpacks the AARs that target/aars.txt lists, links the app's resources
with every library's res/ through Debian's aapt, and writes the R classes and Robolectric's
test_config.properties.

Usage: android_resources.py <basedir> <target dir> <app package>
"""
import os, re, subprocess, sys, zipfile

base, target, app_package = sys.argv[1:4]
aar_root = os.path.join(target, "aar")
gen_dir = os.path.join(target, "generated-sources", "r")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
framework = "/usr/share/android-framework-res/framework-res.apk"


def unzip_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith(".class") and not name.endswith("module-info.class"):
                z.extract(name, dest)


def fix_values(res_dir):
    """aapt v1 rejects some newer resource forms: rewrite them in place."""
    for folder in os.listdir(res_dir):
        if not folder.startswith("values"):
            continue
        for file in os.listdir(os.path.join(res_dir, folder)):
            path = os.path.join(res_dir, folder, file)
            text = open(path, encoding="utf-8").read()
            fixed = re.sub(r"<id\s+name=", '<item type="id" name=', text)
            fixed = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", fixed)
            fixed = re.sub(r'<attr format="[^"]*"\s+(name="android:)', r"<attr \1", fixed)
            if fixed != text:
                open(path, "w", encoding="utf-8").write(fixed)


libraries = []  # (package, res dir or None, R.txt or None)
for line in open(os.path.join(target, "aars.txt"), encoding="utf-8"):
    match = re.search(r"(\S+):aar:([^:]+):(\w+):(/\S+\.aar)", line.strip())
    if not match:
        continue
    coords, version, scope, aar = match.groups()
    out = os.path.join(aar_root, coords.replace(":", "_") + "-" + version)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        if os.path.isdir(os.path.join(out, "res")):
            fix_values(os.path.join(out, "res"))
    classes = os.path.join(target, "test-classes" if scope == "test" else "classes")
    jars = [os.path.join(out, "classes.jar")]
    if os.path.isdir(os.path.join(out, "libs")):
        jars += [os.path.join(out, "libs", j) for j in os.listdir(os.path.join(out, "libs")) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            unzip_jar(jar, classes)
    if scope == "test":
        continue
    package = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()).group(1)
    res = os.path.join(out, "res")
    r_txt = os.path.join(out, "R.txt")
    libraries.append((package, res if os.path.isdir(res) and os.listdir(res) else None,
                      r_txt if os.path.isfile(r_txt) and os.path.getsize(r_txt) else None))

# Ids that library layouts name before they declare them.
ids = set()
for _, _, r_txt in libraries:
    if r_txt:
        ids.update(m.group(1) for m in re.finditer(r"^int id (\S+) ", open(r_txt).read(), re.M))
ids_res = os.path.join(target, "aar-ids", "res")
os.makedirs(os.path.join(ids_res, "values"), exist_ok=True)
with open(os.path.join(ids_res, "values", "ids.xml"), "w") as f:
    f.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")

os.makedirs(gen_dir, exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-I", framework, "-S", os.path.join(base, "src", "main", "res")]
for _, res, _ in libraries:
    if res:
        command += ["-S", res]
command += ["-S", ids_res, "-J", gen_dir, "-F", os.path.join(target, "resources.ap_"),
            "--output-text-symbols", target, "--custom-package", app_package]
subprocess.run(command, check=True)

# Each library package gets its own R with the app's ids for the symbols of its own R.txt.
values = {}
for line in open(os.path.join(target, "R.txt")):
    kind, type_, name, value = line.rstrip("\n").split(" ", 3)
    values[(type_, name)] = (kind, value)
for package in sorted({p for p, _, r in libraries if r and p != app_package}):
    types = {}
    for _, _, r_txt in (l for l in libraries if l[0] == package and l[2]):
        for line in open(r_txt):
            _, type_, name, _ = line.rstrip("\n").split(" ", 3)
            if (type_, name) in values:
                types.setdefault(type_, {})[name] = values[(type_, name)]
    folder = os.path.join(gen_dir, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for type_ in sorted(types):
            f.write("  public static final class %s {\n" % type_)
            for name, (kind, value) in sorted(types[type_].items()):
                if kind == "int[]":
                    f.write("    public static final int[] %s = %s;\n" % (name, value))
                else:
                    f.write("    public static final int %s = %s;\n" % (name, value))
            f.write("  }\n")
        f.write("}\n")

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
            % (manifest, os.path.join(target, "resources.ap_"), app_package))
