#!/usr/bin/env python3
"""Mirrors src/main/java into target/src-main and src/test/java into target/src-test as symbolic
links, leaving out the files that tools/excluded-sources.txt names, so that kotlinc and javac see the
same sources. The data-binding mapper is written, as the data-binding compiler would, for the binding
Impl classes that are in the build: a left-out Impl's layout gets no binding (null). A line there is a path under src/main/java (or, starting with src/test/java/, a test
file), a folder (ending in /) or a glob; # starts a comment. -Dexcludes=<file> on the Maven command
line reads another list instead."""
import fnmatch
import os
import re
import shutil
import sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, "target")
lst = sys.argv[2] if len(sys.argv) > 2 and sys.argv[2] else os.path.join(root, "tools", "excluded-sources.txt")
exact, dirs, globs = set(), [], []
with open(lst, encoding="utf-8") as f:
    for line in f:
        line = line.split("#")[0].strip()
        if not line:
            continue
        if line.endswith("/"):
            dirs.append(line)
        elif any(c in line for c in "*?["):
            globs.append(line)
        else:
            exact.add(line)
kept = left = 0
for src_dir, out_dir, prefix in (("src/main/java", "src-main", ""), ("src/test/java", "src-test", "src/test/java/")):
    src, out = os.path.join(root, src_dir), os.path.join(target, out_dir)
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    for d, _, names in os.walk(src):
        for n in names:
            if not n.endswith((".java", ".kt")):
                continue
            rel = prefix + os.path.relpath(os.path.join(d, n), src)
            if rel in exact or any(rel.startswith(x) for x in dirs) or any(fnmatch.fnmatch(rel, g) for g in globs):
                left += 1
                continue
            p = os.path.join(out, rel[len(prefix):])
            os.makedirs(os.path.dirname(p), exist_ok=True)
            os.symlink(os.path.join(d, n), p)
            kept += 1
mapper = os.path.join(target, "src-main", "com", "calnelin", "roomclip", "DataBinderMapperImpl.java")
if os.path.islink(mapper):
    text = open(mapper, encoding="utf-8").read()
    pkg = os.path.join(root, "src/main/java/com/calnelin/roomclip/databinding")
    for n in sorted(os.listdir(pkg)):
        if n.endswith("BindingImpl.java") and not os.path.exists(os.path.join(target, "src-main", "com", "calnelin", "roomclip", "databinding", n)):
            c = n[:-5]
            text = text.replace(f"import com.calnelin.roomclip.databinding.{c};\n", "")
            text = re.sub(rf"new {c}\([^;]*\);", "null;", text)
    os.remove(mapper)
    open(mapper, "w", encoding="utf-8").write(text)
print(f"sources: {kept} in the build, {left} left out ({os.path.relpath(lst, root)})")
