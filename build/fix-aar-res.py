#!/usr/bin/env python3
"""Makes the AARs' resources readable by aapt v1: <id name=> as <item type="id">, no format= on android: attrs
inside styleables, each attr once per styleable, and "@+id/" for every id reference."""
import os, re, sys

def fix_values(text):
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'<item type="id" (name="[^"]*")\s*/>', r'<item type="id" \1/>', text)
    text = re.sub(r'<item type="id" (name="[^"]*")>\s*</id>', r'<item type="id" \1/>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            tag = a.group(0)
            name = re.search(r'\bname="([^"]*)"', tag).group(1)
            if name in seen and tag.endswith('/>'):
                return ''
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', '', tag) if name.startswith('android:') else tag
        return re.sub(r'<attr\b[^>]*>', attr, m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)

for root, _, files in os.walk(sys.argv[1]):
    if '/res/' not in root + '/':
        continue
    for f in files:
        if not f.endswith('.xml'):
            continue
        path = os.path.join(root, f)
        with open(path, encoding='utf-8') as fh:
            text = fh.read()
        new = text.replace('"@id/', '"@+id/')
        if os.path.basename(root).startswith('values'):
            new = fix_values(new)
        if new != text:
            with open(path, 'w', encoding='utf-8') as fh:
                fh.write(new)
