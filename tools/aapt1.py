#!/usr/bin/env python3
"""Copies an AAR's res folder into the form Debian's aapt (v1) reads: usage aapt1.py SRC DEST.
<id name=x/> becomes <item type="id" name=x/>, a <dimen> of a fraction an <item type="dimen">; android: attrs lose their format and stand once per
declare-styleable, but android:lStar (API 31), which stands as the local android_lStar, the same R name; @macro/x references take the macro's value; "@id/x" in layouts becomes "@+id/x";
folders for API 30 and later, whose framework names aapt's framework-res (API 29) lacks, are left out."""
import os, re, shutil, sys

src, dest = sys.argv[1], sys.argv[2]
macros = {}
for root, _, files in os.walk(src):
    for f in files:
        if os.path.basename(root).startswith("values") and f.endswith(".xml"):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f), encoding="utf-8").read()):
                macros[m.group(1)] = m.group(2).strip()


def unmacro(text):
    for _ in range(5):
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def one_attr_each(m):
    seen = set()

    def keep(a):
        name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        return a.group(0)
    return re.sub(r'<attr [^>]*?/>|<attr [^>]*?>.*?</attr>', keep, m.group(0), flags=re.S)


for root, _, files in os.walk(src):
    if re.search(r"-v[3-9][0-9]\b", os.path.basename(root)):
        continue
    out = os.path.join(dest, os.path.relpath(root, src))
    os.makedirs(out, exist_ok=True)
    folder = os.path.basename(root)
    for f in files:
        if not f.endswith(".xml"):
            shutil.copy(os.path.join(root, f), out)
            continue
        text = unmacro(open(os.path.join(root, f), encoding="utf-8").read())
        if folder.startswith("values"):
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
            text = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
            text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            text = re.sub(r"<declare-styleable .*?</declare-styleable>", one_attr_each, text, flags=re.S)
        else:
            text = text.replace('"@id/', '"@+id/')
        open(os.path.join(out, f), "w", encoding="utf-8").write(text)
