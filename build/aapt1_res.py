"""Rewrites the aapt2-only forms in an unpacked AAR's res folder so that aapt v1 takes them:
<id name="x"/> in values, format= on android: attributes inside declare-styleable, and
forward @id/ references in layouts."""
import os, re, sys

res = sys.argv[1]
for root, _, files in os.walk(res):
    for name in files:
        if not name.endswith(".xml"):
            continue
        path = os.path.join(root, name)
        text = open(path, encoding="utf-8").read()
        new = text
        folder = os.path.basename(root)
        if folder.startswith("values"):
            new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
            new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", new)
        elif folder.startswith("layout"):
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
