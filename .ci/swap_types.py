#!/usr/bin/env python3
"""Swaps two resource type ids of the app package (0x7f) in a compiled resource package and in the
generated R sources.

R.java gives the app's anims type 0x01, but Debian's aapt (v1) insists that type 0x01 is attr. So the
build compiles the anims as type A and the attrs as type 0x01, then swaps the two here: in
resources.arsc (type chunks, type names, every reference and bag key) and in every compiled XML file
(its resource map and typed attribute values).

Usage: swap_types.py <resources.ap_> <type a> <type b> <generated R dir>
"""
import os
import re
import struct
import sys
import zipfile

REFERENCE_TYPES = {0x01, 0x02, 0x07, 0x08}  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(res_id, a, b):
    if res_id >> 24 != 0x7f:
        return res_id
    t = (res_id >> 16) & 0xff
    if t == a:
        return (res_id & 0xff00ffff) | (b << 16)
    if t == b:
        return (res_id & 0xff00ffff) | (a << 16)
    return res_id


def swap_u32(buf, at, a, b):
    struct.pack_into('<I', buf, at, swap_id(struct.unpack_from('<I', buf, at)[0], a, b))


def swap_value(buf, at, a, b):
    """A Res_value at `at`: size(2) res0(1) dataType(1) data(4)."""
    if buf[at + 3] in REFERENCE_TYPES:
        swap_u32(buf, at + 4, a, b)


def chunks(buf, start, end):
    while start < end:
        kind, header, size = struct.unpack_from('<HHI', buf, start)
        yield start, kind, header, size
        start += size


def fix_type_chunk(buf, at, header, a, b):
    if buf[at + 8] in (a, b):
        buf[at + 8] = a + b - buf[at + 8]
    count, entries_start = struct.unpack_from('<II', buf, at + 12)
    for i in range(count):
        offset = struct.unpack_from('<I', buf, at + header + 4 * i)[0]
        if offset == 0xffffffff:
            continue
        entry = at + entries_start + offset
        size, flags = struct.unpack_from('<HH', buf, entry)
        if flags & 0x0001:  # complex: parent, count, then (name, Res_value) pairs
            swap_u32(buf, entry + 8, a, b)
            n = struct.unpack_from('<I', buf, entry + 12)[0]
            item = entry + size
            for _ in range(n):
                swap_u32(buf, item, a, b)
                swap_value(buf, item + 4, a, b)
                item += 12
        else:
            swap_value(buf, entry + size, a, b)


def fix_table(data, a, b):
    buf = bytearray(data)
    header = struct.unpack_from('<H', buf, 2)[0]
    for at, kind, head, size in chunks(buf, header, len(buf)):
        if kind != 0x0200:  # package
            continue
        if struct.unpack_from('<I', buf, at + 8)[0] != 0x7f:
            continue
        type_strings = at + struct.unpack_from('<I', buf, at + 8 + 4 + 256)[0]
        offsets = type_strings + struct.unpack_from('<H', buf, type_strings + 2)[0]
        ia, ib = offsets + 4 * (a - 1), offsets + 4 * (b - 1)
        buf[ia:ia + 4], buf[ib:ib + 4] = buf[ib:ib + 4], buf[ia:ia + 4]
        for sub, sub_kind, sub_head, sub_size in chunks(buf, at + head, at + size):
            if sub_kind == 0x0202:  # type spec
                if buf[sub + 8] in (a, b):
                    buf[sub + 8] = a + b - buf[sub + 8]
            elif sub_kind == 0x0201:  # type
                fix_type_chunk(buf, sub, sub_head, a, b)
    return bytes(buf)


def fix_xml(data, a, b):
    buf = bytearray(data)
    for at, kind, head, size in chunks(buf, struct.unpack_from('<H', buf, 2)[0], len(buf)):
        if kind == 0x0180:  # resource map
            for i in range(at + head, at + size, 4):
                swap_u32(buf, i, a, b)
        elif kind == 0x0102:  # start element
            ext = at + head
            start, attr_size, count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(count):
                swap_value(buf, ext + start + i * attr_size + 12, a, b)
        elif kind == 0x0104:  # CDATA
            swap_value(buf, at + head + 4, a, b)
    return bytes(buf)


def fix_package(path, a, b):
    with zipfile.ZipFile(path) as src:
        items = [(info, src.read(info)) for info in src.infolist()]
    with zipfile.ZipFile(path + '.tmp', 'w') as out:
        for info, data in items:
            if info.filename == 'resources.arsc':
                data = fix_table(data, a, b)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = fix_xml(data, a, b)
            out.writestr(info, data)
    os.replace(path + '.tmp', path)


def fix_sources(folder, a, b):
    pattern = re.compile(r'0x7f(%02x|%02x)' % (a, b))
    for root, _, files in os.walk(folder):
        for name in files:
            if name == 'R.java':
                path = os.path.join(root, name)
                with open(path) as f:
                    text = f.read()
                text = pattern.sub(lambda m: '0x7f%02x' % (a + b - int(m.group(1), 16)), text)
                with open(path, 'w') as f:
                    f.write(text)


if __name__ == '__main__':
    package, type_a, type_b, sources = sys.argv[1], int(sys.argv[2], 0), int(sys.argv[3], 0), sys.argv[4]
    fix_package(package, type_a, type_b)
    fix_sources(sources, type_a, type_b)
