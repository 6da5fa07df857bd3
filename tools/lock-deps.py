#!/usr/bin/env python3
"""Flattens tools/android-deps.txt into a locked dependency list inside pom.xml.

Maven can't resolve the AndroidX graph itself (Gradle strict ranges, AAR deps named without a type,
versions that Central doesn't serve), so this walks the POMs the way Gradle would: the highest
requested version of each group:artifact wins, POM <dependencyManagement> entries of modules already
in the graph count as constraints, and a version Central doesn't serve is bumped to the next one it
does. The result goes between the BEGIN/END markers in pom.xml, one dependency per line, each with
all its own transitive dependencies excluded. Run it only when android-deps.txt changes.
"""
import os
import re
import sys
import urllib.request
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
CENTRAL = "https://repo.maven.apache.org/maven2"
CACHE = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"


# Compose Multiplatform's desktop and iOS artifacts: on Android, Gradle's module metadata swaps them for
# the androidx ones already in the list.
SKIP = re.compile(r"^(org\.jetbrains\.compose\.|org\.jetbrains\.androidx\.|org\.jetbrains\.skiko)")


def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        with open(local, "rb") as f:
            return f.read()
    try:
        data = urllib.request.urlopen(f"{CENTRAL}/{path}", timeout=60).read()
    except Exception:
        return None
    if not path.endswith("maven-metadata.xml"):
        os.makedirs(os.path.dirname(local), exist_ok=True)
        with open(local, "wb") as f:
            f.write(data)
    return data


_exists = {}


def exists(path):
    if path not in _exists:
        _exists[path] = _exists_uncached(path)
    return _exists[path]


def _exists_uncached(path):
    if os.path.exists(os.path.join(CACHE, path)):
        return True
    req = urllib.request.Request(f"{CENTRAL}/{path}", method="HEAD")
    try:
        return urllib.request.urlopen(req, timeout=60).status == 200
    except Exception:
        return False


def vkey(v):
    """Orders versions numerically; 1.3.0-beta01 comes before 1.3.0."""
    m = re.match(r"^([0-9.]*[0-9])(.*)$", v)
    nums, rest = (m.group(1), m.group(2)) if m else ("0", v)
    return [int(p) for p in nums.split(".")] + [0] * (6 - nums.count(".")), rest == "", rest


_served = {}


def served(g, a):
    if (g, a) not in _served:
        data = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
        vs = re.findall(rb"<version>([^<]+)</version>", data or b"")
        _served[(g, a)] = sorted({v.decode() for v in vs}, key=vkey)
    return _served[(g, a)]


def stable(v):
    return not re.search(r"(alpha|beta|rc|dev|snapshot|-m\d)", v, re.I)


def pom_path(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"


_poms = {}


def pom(g, a, v):
    key = (g, a, v)
    if key not in _poms:
        data = fetch(pom_path(g, a, v))
        _poms[key] = parse(data) if data else None
    return _poms[key]


def text(el, tag):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


def parse(data):
    root = ET.fromstring(data)
    props, inherited = {}, []
    parent = root.find(NS + "parent")
    if parent is not None:
        pp = pom(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
        if pp:
            props.update(pp["props"])
            inherited = pp["managed"]
    pr = root.find(NS + "properties")
    if pr is not None:
        for p in pr:
            props[p.tag.replace(NS, "")] = (p.text or "").strip()
    props["project.version"] = text(root, "version") or (text(parent, "version") if parent is not None else "")

    def sub(s):
        if s is None:
            return None
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    def deps(el):
        out = []
        if el is None:
            return out
        for d in el.findall(NS + "dependency"):
            out.append(dict(g=sub(text(d, "groupId")), a=sub(text(d, "artifactId")),
                            v=sub(text(d, "version")), scope=text(d, "scope") or "compile",
                            optional=text(d, "optional") == "true", type=text(d, "type")))
        return out
    dm = root.find(NS + "dependencyManagement")
    managed = deps(dm.find(NS + "dependencies") if dm is not None else None) + inherited
    own = deps(root.find(NS + "dependencies"))
    for d in own:
        # A version left to the parent's <dependencyManagement>.
        if not d["v"]:
            d["v"] = next((m["v"] for m in managed if (m["g"], m["a"]) == (d["g"], d["a"])), None)
    return dict(packaging=text(root, "packaging") or "jar", props=props, deps=own, managed=managed)


def clean(v):
    """Turns a Gradle-published range such as [1.7.6] or [1.0,2.0) into its lowest version."""
    if not v:
        return None
    m = re.match(r"^[\[(]([^,\])]*)", v)
    return (m.group(1) or None) if m else v


def pick(g, a, v):
    """The served version to use for a requested version: itself, else the next one served."""
    for type_ in ("aar", "jar"):
        if exists(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{type_}"):
            return v, type_
    for cand in served(g, a):
        if stable(cand) and vkey(cand) > vkey(v):
            for type_ in ("aar", "jar"):
                if exists(f"{g.replace('.', '/')}/{a}/{cand}/{a}-{cand}.{type_}"):
                    return cand, type_
    return v, None


def main():
    wanted, pinned = [], {}
    with open(os.path.join(ROOT, "tools/android-deps.txt")) as f:
        for line in f:
            line = line.split("#")[0].strip()
            if not line:
                continue
            g, a, v = line.split(":")[:3]
            wanted.append((g, a, v))
            if line.endswith("!"):
                pinned[(g, a)] = v.rstrip("!")
    versions, asked, constraints = {}, {}, {}
    for g, a, v in wanted:
        versions[(g, a)] = v.rstrip("!")
    changed = True
    while changed:
        changed = False
        seen, queue, graph = set(), [(g, a) for g, a, _ in wanted], {}
        while queue:
            g, a = queue.pop()
            if (g, a) in seen:
                continue
            seen.add((g, a))
            versions[(g, a)] = pick(g, a, versions[(g, a)])[0]
            p = pom(g, a, versions[(g, a)])
            if not p:
                print(f"no POM for {g}:{a}:{versions[(g, a)]}", file=sys.stderr)
                continue
            graph[(g, a)] = p
            for m in p["managed"]:
                if m["v"] and m["scope"] != "import":
                    constraints.setdefault((m["g"], m["a"]), set()).add(clean(m["v"]))
            for d in p["deps"]:
                if d["scope"] not in ("compile", "runtime") or d["optional"] or not d["v"]:
                    continue
                if SKIP.match(d["g"]):
                    continue
                key, dv = (d["g"], d["a"]), clean(d["v"])
                if key not in versions or (key not in pinned and vkey(dv) > vkey(versions[key])):
                    asked.setdefault(key, versions.get(key, dv))
                    versions[key] = dv
                    changed = True
                queue.append(key)
        for key, cs in constraints.items():
            if key in graph and key not in pinned:
                top = max(cs, key=vkey)
                if vkey(top) > vkey(versions[key]):
                    asked.setdefault(key, versions[key])
                    versions[key] = top
                    changed = True
    lines = []
    for (g, a) in sorted(graph):
        # A Kotlin multiplatform root module: its -android or -jvm dependency holds the classes.
        if any(d["g"] == g and d["a"] in (a + "-android", a + "-jvm") for d in graph[(g, a)]["deps"]):
            continue
        v, type_ = pick(g, a, versions[(g, a)])
        if type_ is None:
            print(f"not served: {g}:{a}:{v}", file=sys.stderr)
            continue
        note = f"   <!-- asked: {asked[(g, a)]} -->" if (g, a) in asked and asked[(g, a)] != v else ""
        t = "<type>aar</type>" if type_ == "aar" else ""
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}"
                     f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>{note}")
    pom_file = os.path.join(ROOT, "pom.xml")
    with open(pom_file) as f:
        text_ = f.read()
    begin, end = "<!-- BEGIN locked android deps", "<!-- END locked android deps -->"
    i, j = text_.index(begin), text_.index(end)
    i = text_.index("\n", i) + 1
    with open(pom_file, "w") as f:
        f.write(text_[:i] + "\n".join(lines) + "\n    " + text_[j:])
    print(f"{len(lines)} locked dependencies")


main()
