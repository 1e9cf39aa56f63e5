#!/usr/bin/env python3
"""The part of utilcode's bus build plugin that the app needs (process-classes), with Python alone.

  bus.py TARGET

BusUtils registers its subscribers in its private init(), whose body the library leaves empty for the
plugin to fill. This reads every method of TARGET/classes annotated @BusUtils.Bus (a class-retained
annotation, so read from the class files) and writes into a copy of BusUtils.class, in place of that
body, one registerBus(tag, className, funName, paramType, paramName, sticky, threadMode, priority) call
each, as the plugin does.
"""
import os, struct, sys

TARGET = sys.argv[1]
BUS = 'com/blankj/utilcode/util/BusUtils'
ANNOTATION = ('L%s$Bus;' % BUS).encode()
REGISTER = '(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZLjava/lang/String;I)V'
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
PRIMITIVES = {'Z': 'boolean', 'B': 'byte', 'C': 'char', 'S': 'short', 'I': 'int', 'J': 'long', 'F': 'float', 'D': 'double'}


class ClassFile:
    """The constant pool of a class file and the offset where what follows it starts."""

    def __init__(self, data):
        self.data, self.cp, pos, i = data, [None], 10, 1
        count = struct.unpack('>H', data[8:10])[0]
        while i < count:
            tag = data[pos]
            if tag == 1:
                n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
                self.cp.append(data[pos + 3:pos + 3 + n].decode('utf-8', 'replace'))
                pos += 3 + n
            else:
                self.cp.append((tag, data[pos + 1:pos + 1 + SIZES[tag]]))
                pos += 1 + SIZES[tag]
                if tag in (5, 6):
                    self.cp.append(None)
                    i += 1
            i += 1
        self.end = pos

    def u2(self, pos):
        return struct.unpack('>H', self.data[pos:pos + 2])[0]

    def annotation(self, pos):
        """(type, {name: value}, end) of the annotation at pos; enum values by their constant's name."""
        values, end = {}, pos + 4
        for _ in range(self.u2(pos + 2)):
            key = self.cp[self.u2(end)]
            values[key], end = self.element(end + 2)
        return self.cp[self.u2(pos)], values, end

    def element(self, pos):
        tag = chr(self.data[pos])
        if tag == 'e':
            return self.cp[self.u2(pos + 3)], pos + 5
        if tag == '@':
            return None, self.annotation(pos + 1)[2]
        if tag == '[':
            end = pos + 3
            for _ in range(self.u2(pos + 1)):
                end = self.element(end)[1]
            return None, end
        const = self.cp[self.u2(pos + 1)]
        return (const if tag in 'sc' else struct.unpack('>i', const[1][:4])[0]), pos + 3

    def members(self):
        """(name, descriptor, [(attribute name, start, end)], start, end) of each field, then each method."""
        pos = self.end + 6
        pos += 2 + 2 * self.u2(pos)
        for kind in ('field', 'method'):
            count, pos = self.u2(pos), pos + 2
            for _ in range(count):
                start, attrs, n = pos, [], self.u2(pos + 6)
                name, desc, pos = self.cp[self.u2(pos + 2)], self.cp[self.u2(pos + 4)], pos + 8
                for _ in range(n):
                    length = struct.unpack('>I', self.data[pos + 2:pos + 6])[0]
                    attrs.append((self.cp[self.u2(pos)], pos + 6, pos + 6 + length))
                    pos += 6 + length
                yield kind, name, desc, attrs, start, pos


def java_type(desc):
    dims = len(desc) - len(desc.lstrip('['))
    base = desc[dims:]
    name = PRIMITIVES.get(base) or base[1:-1].replace('/', '.')
    return name + '[]' * dims


def subscribers(path):
    """(tag, className, funName, paramType, paramName, sticky, threadMode, priority) of each @Bus method."""
    c = ClassFile(open(path, 'rb').read())
    class_name = c.cp[struct.unpack('>H', c.cp[c.u2(c.end + 2)][1])[0]].replace('/', '.')
    for kind, name, desc, attrs, _, _ in c.members():
        for attr, start, end in attrs:
            if kind != 'method' or attr != 'RuntimeInvisibleAnnotations':
                continue
            pos = start + 2
            for _ in range(c.u2(start)):
                type_name, values, pos = c.annotation(pos)
                if type_name.encode() == ANNOTATION:
                    params = desc[1:desc.index(')')]
                    yield (values['tag'], class_name, name, java_type(params) if params else '', '',
                           bool(values.get('sticky', 0)), values.get('threadMode', 'POSTING'), values.get('priority', 0))


def register_all(bus_class, entries):
    """BusUtils.class with init() calling registerBus for each entry."""
    c = ClassFile(bus_class)
    pool, count = bytearray(), len(c.cp)

    def const(tag, body):
        nonlocal count
        pool.extend(bytes([tag]) + body)
        count += 1
        return count - 1

    def string(s):
        b = s.encode('utf-8')
        return const(8, struct.pack('>H', const(1, struct.pack('>H', len(b)) + b)))

    register = next(i for i, e in enumerate(c.cp) if isinstance(e, tuple) and e[0] == 10 and (lambda nat: (
        c.cp[struct.unpack('>H', nat[1][:2])[0]], c.cp[struct.unpack('>H', nat[1][2:])[0]]))(
        c.cp[struct.unpack('>H', e[1][2:])[0]]) == ('registerBus', REGISTER))
    code = bytearray()
    for tag, cls, fun, param_type, param_name, sticky, mode, priority in entries:
        code.append(0x2a)  # aload_0
        for s in (tag, cls, fun, param_type, param_name):
            code += b'\x13' + struct.pack('>H', string(s))  # ldc_w
        code.append(0x04 if sticky else 0x03)  # iconst_1 / iconst_0
        code += b'\x13' + struct.pack('>H', string(mode))
        code += b'\x13' + struct.pack('>H', const(3, struct.pack('>i', priority)))
        code += b'\xb7' + struct.pack('>H', register)  # invokespecial
    code.append(0xb1)  # return
    body = struct.pack('>HHI', 9, 1, len(code)) + code + struct.pack('>HH', 0, 0)
    _, _, _, attrs, _, _ = next(m for m in c.members() if m[:3] == ('method', 'init', '()V'))
    _, start, end = next(a for a in attrs if a[0] == 'Code')
    data = c.data
    out = data[:8] + struct.pack('>H', count) + data[10:c.end] + pool + data[c.end:start - 4]
    return out + struct.pack('>I', len(body)) + body + data[end:]


if __name__ == '__main__':
    classes = os.path.join(TARGET, 'classes')
    entries = []
    for d, _, names in os.walk(classes):
        for n in sorted(names):
            path = os.path.join(d, n)
            if n.endswith('.class') and ANNOTATION in open(path, 'rb').read():
                entries += subscribers(path)
    target = os.path.join(classes, BUS + '.class')
    patched = register_all(open(os.path.join(TARGET, 'aar-classes', BUS + '.class'), 'rb').read(), sorted(entries))
    os.remove(target)  # a link to the AAR's copy, which stays as it is
    open(target, 'wb').write(patched)
    print('[bus.py] %d @BusUtils.Bus methods registered in BusUtils.init()' % len(entries))
