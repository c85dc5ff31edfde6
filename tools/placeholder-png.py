#!/usr/bin/env python3
"""placeholder-png.py out.png RRGGBB [circle] [size]: writes a small solid placeholder PNG (missing art)."""
import sys, zlib, struct
out, rgb = sys.argv[1], sys.argv[2]
circle = len(sys.argv) > 3 and sys.argv[3] == 'circle'
n = int(sys.argv[4]) if len(sys.argv) > 4 else 48
r, g, b = int(rgb[0:2], 16), int(rgb[2:4], 16), int(rgb[4:6], 16)
rows = b''
for y in range(n):
    row = b'\0'
    for x in range(n):
        inside = not circle or (x - n / 2 + .5) ** 2 + (y - n / 2 + .5) ** 2 <= (n / 2) ** 2
        row += bytes((r, g, b, 255 if inside else 0))
    rows += row
def chunk(t, d): return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
open(out, 'wb').write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', n, n, 8, 6, 0, 0, 0)) + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b''))
