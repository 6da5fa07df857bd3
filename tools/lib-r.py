#!/usr/bin/env python3
"""Writes one R.java per AAR package, with the symbols its R.txt names and the final ids from the
app's R.txt, the way the Android Gradle plugin does."""
import os
import re
import sys

T = sys.argv[1]
app = {}
with open(os.path.join(T, "R.txt")) as f:
    for line in f:
        kind, type_, name, value = line.rstrip("\n").split(" ", 3)
        app[(type_, name)] = (kind, value)
out = os.path.join(T, "generated-sources", "r")
done = set()
for n in sorted(os.listdir(os.path.join(T, "aar"))):
    d = os.path.join(T, "aar", n)
    rtxt, manifest = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
    if not os.path.isfile(rtxt) or not os.path.isfile(manifest) or os.path.getsize(rtxt) == 0:
        continue
    with open(manifest, encoding="utf-8") as f:
        pkg = re.search(r'package="([^"]+)"', f.read()).group(1)
    if pkg in done or pkg == "com.calnelin.roomclip":
        continue
    done.add(pkg)
    types, aliases = {}, {}
    with open(rtxt) as f:
        for line in f:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) != 4:
                continue
            if (parts[1], parts[2]) in app:
                types.setdefault(parts[1], []).append(parts[2])
            elif parts[1] == "styleable" and "_android_" in parts[2]:
                # An API 31+ framework attribute that Debian's framework lacks (android:lStar): the
                # library's own attribute of that name takes its place.
                alias = parts[2].replace("_android_", "_")
                if ("styleable", alias) in app:
                    aliases[parts[2]] = app[("styleable", alias)]
                    types.setdefault("styleable", []).append(parts[2])
    lines = [f"package {pkg};", "", "public final class R {"]
    for type_ in sorted(types):
        lines.append(f"  public static final class {type_} {{")
        for name in sorted(set(types[type_])):
            kind, value = app.get((type_, name)) or aliases[name]
            lines.append(f"    public static final {kind} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    p = os.path.join(out, *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, "w") as f:
        f.write("\n".join(lines) + "\n")
