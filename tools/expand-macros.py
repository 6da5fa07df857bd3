#!/usr/bin/env python3
"""Replaces each @macro/name in a resource folder with its value and drops the <macro> elements:
Debian's aapt2 is older than <macro>."""
import os
import re
import sys

res = sys.argv[1]
macros, files = {}, []
for d, _, names in os.walk(res):
    for n in names:
        if n.endswith(".xml"):
            p = os.path.join(d, n)
            files.append(p)
            with open(p, encoding="utf-8") as f:
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', f.read(), re.S):
                    macros[m.group(1)] = m.group(2).strip()
if macros:
    def expand(v, depth=0):
        return re.sub(r"@macro/([\w.]+)", lambda m: expand(macros[m.group(1)], depth + 1) if depth < 10 else m.group(0), v)
    for p in files:
        with open(p, encoding="utf-8") as f:
            s = f.read()
        t = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", s, flags=re.S)
        t = expand(t)
        if t != s:
            with open(p, "w", encoding="utf-8") as f:
                f.write(t)
