#!/usr/bin/env python3
"""Puts tools/excluded-sources.txt back into the groups of a grouped copy of it.

The merge driver for that file keeps a path excluded only if both sides keep it, but it keeps the lines
in the order of one side, so a merge can leave the group comments apart from their files. Then:
    git show <grouped commit>:tools/excluded-sources.txt > /tmp/grouped.txt
    python3 tools/regroup-excluded.py /tmp/grouped.txt
keeps the paths that the merged file still lists, each under its group comment from the grouped copy;
a group whose files have all been brought in goes, and paths that the grouped copy doesn't name are
listed at the end under a group of their own.
"""
import sys

PATH = 'tools/excluded-sources.txt'


def is_path(line):
    return bool(line.strip()) and not line.lstrip().startswith('#')


def main(grouped_file):
    keep = {l.strip() for l in open(PATH) if is_path(l)}
    blocks, block = [], []  # a block: comment lines, then path lines, up to a blank line
    for line in open(grouped_file).read().split('\n'):
        if not line.strip():
            if block:
                blocks.append(block)
            block = []
        else:
            block.append(line.rstrip())
    if block:
        blocks.append(block)
    out, named = [], set()
    for b in blocks:
        paths = [l for l in b if is_path(l)]
        named.update(p.strip() for p in paths)
        kept = [p for p in paths if p.strip() in keep]
        if paths and not kept:
            continue
        out += [l for l in b if not is_path(l)] + kept + ['']
    rest = sorted(keep - named)
    if rest:
        out += ['# Not sorted into a group yet: these do not compile yet.'] + rest + ['']
    open(PATH, 'w').write('\n'.join(out).rstrip('\n') + '\n')


if __name__ == '__main__':
    main(sys.argv[1])
