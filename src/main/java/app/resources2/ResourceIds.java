/*
 * Holds int position constants and int id arrays as public static fields, with no methods, so
 * callers read them straight off the class. An index constant means something only next to the
 * array it was laid out for: it picks one entry by position, and any value at or past that array's
 * length throws ArrayIndexOutOfBoundsException when used to index the array directly. Fields
 * declared without an initializer hold 0, the first position. No field is final and every reader
 * shares the same array instances, so a write to a field or an element is seen by all code that
 * reads it.
 */
package app.resources2;

/**
 * Styleable attribute id arrays and the attribute index constants used with them.
 */
public abstract class ResourceIds {
    /**
     * The plain upper-case series runs up by one from indexA = 6 to indexQ = 22. indexR then jumps
     * to 24, so 23 has no name here. The low end is indexW = 1, indexX = 3, indexY = 4 and indexZ
     * = 5, while indexT and indexV are left at 0.
     */
    public static int indexA = 6;
    /**
     * The upper-case "0" series continues the lower-case one (indexz0 = 31) from 32 up to indexI0
     * = 41. Using 41 needs an array of at least 42 entries. Of the arrays below, only textAttrs
     * (42 entries) and coordinatorAttrs (75) are that long.
     */
    public static int indexA0 = 32;
    public static int indexA2 = 7;
    public static int indexA4 = 33;
    /**
     * The upper-case "5" series climbs by one from indexA5 = 2 to indexY5 = 26. Its values overlap
     * other series, so the number alone does not show which array a name belongs to.
     */
    public static int indexA5 = 2;
    /**
     * The upper-case "6" series (24 to 49) carries on from the lower-case "6" series, which ends
     * at indexz6 = 23. It leads into the lower-case "7" series, which starts at indexa7 = 50.
     * Together they cover positions up to 74, and 74 fits only coordinatorAttrs, the one array
     * with 75 entries.
     */
    public static int indexA6 = 24;
    /**
     * indexA7 is 2, unrelated to indexa7 = 50. The names differ only in case, so check the exact
     * spelling before reusing one.
     */
    public static int indexA7 = 2;
    public static int indexB = 7;
    public static int indexB0 = 33;
    public static int indexB2 = 8;
    public static int indexB4 = 34;
    public static int indexB5 = 3;
    public static int indexB6 = 25;
    public static int indexC = 8;
    public static int indexC0 = 34;
    public static int indexC2 = 9;
    /**
     * With no initializer this is 0, the first slot of whatever array it is paired with, as are
     * the other bare declarations in this class.
     */
    public static int indexC3;
    public static int indexC4 = 35;
    public static int indexC5 = 4;
    public static int indexC6 = 26;
    public static int indexD = 9;
    public static int indexD0 = 35;
    /**
     * Defaults to 0, like indexC3 above. indexE1 = 1 then starts an upper-case "1" series that
     * climbs to indexZ1 = 14.
     */
    public static int indexD1;
    public static int indexD2 = 10;
    public static int indexD3 = 1;
    public static int indexD4 = 36;
    public static int indexD5 = 5;
    public static int indexD6 = 27;
    public static int indexE = 10;
    public static int indexE0 = 36;
    public static int indexE1 = 1;
    public static int indexE3 = 2;
    public static int indexE4 = 37;
    public static int indexE5 = 6;
    public static int indexE6 = 28;
    public static int indexF = 11;
    public static int indexF0 = 37;
    public static int indexF1 = 2;
    /**
     * Defaults to 0. indexG2 = 1 begins a run that climbs by one to indexO2 = 9.
     */
    public static int indexF2;
    public static int indexF3 = 3;
    public static int indexF5 = 7;
    public static int indexF6 = 29;
    public static int indexG = 12;
    /**
     * indexG0 is 39 while indexF0 is 37, so position 38 has no name in this series.
     */
    public static int indexG0 = 39;
    public static int indexG1 = 3;
    public static int indexG2 = 1;
    public static int indexG3 = 4;
    public static int indexG4;
    public static int indexG5 = 8;
    public static int indexG6 = 30;
    public static int indexH = 13;
    public static int indexH0 = 40;
    public static int indexH1 = 4;
    public static int indexH2 = 2;
    public static int indexH5 = 9;
    public static int indexH6 = 31;
    public static int indexI = 14;
    public static int indexI0 = 41;
    public static int indexI1 = 5;
    public static int indexI2 = 3;
    public static int indexI3;
    public static int indexI5 = 10;
    public static int indexI6 = 32;
    public static int indexJ = 15;
    public static int indexJ1 = 6;
    public static int indexJ2 = 4;
    public static int indexJ3 = 1;
    public static int indexJ4;
    public static int indexJ5 = 11;
    public static int indexJ6 = 33;
    public static int indexK = 16;
    public static int indexK2 = 5;
    public static int indexK3 = 2;
    public static int indexK5 = 12;
    public static int indexK6 = 34;
    public static int indexL = 17;
    /**
     * indexL1 and indexL4 both default to 0. They are unrelated to each other, because each sits
     * in a different series.
     */
    public static int indexL1;
    public static int indexL2 = 6;
    public static int indexL4;
    public static int indexL5 = 13;
    public static int indexL6 = 35;
    public static int indexM = 18;
    /**
     * Defaults to 0, while indexN0 and indexQ0 are both 1. Two names in a series can hold the same
     * position, which is only harmless if they pair with different arrays.
     */
    public static int indexM0;
    public static int indexM1 = 1;
    public static int indexM2 = 7;
    public static int indexM5 = 14;
    public static int indexM6 = 36;
    public static int indexN = 19;
    public static int indexN0 = 1;
    public static int indexN1 = 2;
    public static int indexN2 = 8;
    public static int indexN3;
    public static int indexN5 = 15;
    public static int indexN6 = 37;
    public static int indexO = 20;
    public static int indexO1 = 3;
    public static int indexO2 = 9;
    public static int indexO3 = 1;
    public static int indexO5 = 16;
    public static int indexO6 = 38;
    public static int indexP = 21;
    public static int indexP0;
    public static int indexP1 = 4;
    public static int indexP3 = 2;
    public static int indexP4;
    public static int indexP5 = 17;
    public static int indexP6 = 39;
    public static int indexQ = 22;
    public static int indexQ0 = 1;
    public static int indexQ1 = 5;
    public static int indexQ2;
    public static int indexQ3 = 3;
    public static int indexQ4 = 1;
    public static int indexQ5 = 18;
    public static int indexQ6 = 40;
    /**
     * The jump from indexQ = 22 to 24 means no plain upper-case name reads position 23.
     */
    public static int indexR = 24;
    public static int indexR0 = 2;
    public static int indexR1 = 6;
    public static int indexR2 = 1;
    public static int indexR3 = 4;
    public static int indexR4 = 2;
    public static int indexR5 = 19;
    public static int indexR6 = 41;
    public static int indexS1 = 7;
    public static int indexS2 = 2;
    public static int indexS4 = 3;
    public static int indexS5 = 20;
    public static int indexS6 = 42;
    /**
     * Defaults to 0, as does indexV. The plain upper-case series therefore has three names below
     * indexW = 1 at most, and these two collide at 0.
     */
    public static int indexT;
    public static int indexT1 = 8;
    public static int indexT2 = 3;
    public static int indexT4 = 4;
    public static int indexT5 = 21;
    public static int indexT6 = 43;
    public static int indexU1 = 9;
    public static int indexU2 = 4;
    public static int indexU4 = 5;
    public static int indexU5 = 22;
    public static int indexU6 = 44;
    public static int indexV;
    public static int indexV1 = 10;
    public static int indexV2 = 5;
    public static int indexV4 = 6;
    public static int indexV5 = 23;
    public static int indexV6 = 45;
    /**
     * indexW = 1 is the lowest explicit plain upper-case value. indexX = 3 follows, so position 2
     * is unnamed here.
     */
    public static int indexW = 1;
    public static int indexW1 = 11;
    public static int indexW2 = 6;
    public static int indexW3 = 1;
    public static int indexW4 = 7;
    public static int indexW5 = 24;
    public static int indexW6 = 46;
    public static int indexX = 3;
    public static int indexX0;
    public static int indexX1 = 12;
    public static int indexX2 = 7;
    public static int indexX3 = 2;
    public static int indexX4 = 8;
    public static int indexX5 = 25;
    public static int indexX6 = 47;
    public static int indexY = 4;
    public static int indexY0 = 1;
    public static int indexY1 = 13;
    /**
     * indexY2 = 11 and indexZ2 = 12 do not follow indexX2 = 7 by one, so neighbouring letters are
     * no guide to value. Read the number itself before assuming a position.
     */
    public static int indexY2 = 11;
    public static int indexY3 = 3;
    public static int indexY4 = 9;
    public static int indexY5 = 26;
    public static int indexY6 = 48;
    public static int indexZ = 5;
    public static int indexZ1 = 14;
    public static int indexZ2 = 12;
    public static int indexZ3 = 4;
    public static int indexZ6 = 49;
    /**
     * The lower-case "0" series runs by one from indexa0 = 6 to indexz0 = 31 and then hands on to
     * indexA0 = 32.
     */
    public static int indexa0 = 6;
    public static int indexa1;
    public static int indexa2 = 15;
    public static int indexa4 = 5;
    public static int indexa6;
    /**
     * indexa7 = 50 begins the lower-case "7" run that follows indexZ6 = 49. It climbs by one to
     * indexm7 = 62.
     */
    public static int indexa7 = 50;
    public static int indexb;
    public static int indexb0 = 7;
    public static int indexb1 = 1;
    public static int indexb2 = 16;
    public static int indexb3;
    public static int indexb4 = 6;
    public static int indexb5 = 2;
    public static int indexb7 = 51;
    public static int indexc = 1;
    public static int indexc0 = 8;
    public static int indexc1 = 2;
    public static int indexc2 = 17;
    public static int indexc3 = 1;
    public static int indexc4 = 7;
    public static int indexc5 = 3;
    public static int indexc6;
    public static int indexc7 = 52;
    public static int indexd = 2;
    public static int indexd0 = 9;
    public static int indexd1 = 3;
    public static int indexd2 = 18;
    public static int indexd3 = 2;
    public static int indexd4 = 8;
    public static int indexd5 = 4;
    public static int indexd6 = 1;
    public static int indexd7 = 53;
    public static int indexe = 3;
    public static int indexe0 = 10;
    public static int indexe1 = 4;
    public static int indexe2 = 19;
    public static int indexe3 = 3;
    public static int indexe4 = 9;
    public static int indexe5 = 5;
    public static int indexe6 = 2;
    public static int indexe7 = 54;
    public static int indexf = 4;
    public static int indexf0 = 11;
    public static int indexf1 = 5;
    /**
     * indexf2 = 21 follows indexe2 = 19, so position 20 has no lower-case "2" name.
     */
    public static int indexf2 = 21;
    public static int indexf3 = 4;
    public static int indexf4 = 10;
    public static int indexf5 = 6;
    public static int indexf6 = 3;
    public static int indexf7 = 55;
    public static int indexg = 5;
    public static int indexg0 = 12;
    public static int indexg1 = 6;
    public static int indexg2 = 22;
    /**
     * indexg3 = 6 follows indexf3 = 4, so 5 is skipped. The run then climbs by one to indexk3 =
     * 10.
     */
    public static int indexg3 = 6;
    public static int indexg4 = 11;
    public static int indexg6 = 4;
    public static int indexg7 = 56;
    public static int indexh = 6;
    public static int indexh0 = 13;
    public static int indexh1 = 7;
    public static int indexh2 = 23;
    public static int indexh3 = 7;
    public static int indexh4 = 12;
    public static int indexh6 = 5;
    public static int indexh7 = 57;
    public static int indexi = 7;
    public static int indexi0 = 14;
    public static int indexi1 = 8;
    public static int indexi3 = 8;
    public static int indexi4 = 13;
    public static int indexi6 = 6;
    public static int indexi7 = 58;
    public static int indexj = 8;
    public static int indexj0 = 15;
    public static int indexj1 = 9;
    public static int indexj2;
    public static int indexj3 = 9;
    public static int indexj4 = 14;
    public static int indexj5;
    public static int indexj6 = 7;
    public static int indexj7 = 59;
    public static int indexk0 = 16;
    public static int indexk1 = 10;
    public static int indexk2 = 1;
    public static int indexk3 = 10;
    public static int indexk4 = 15;
    public static int indexk5 = 1;
    public static int indexk6 = 8;
    public static int indexk7 = 60;
    public static int indexl0 = 17;
    public static int indexl1 = 11;
    public static int indexl2 = 2;
    public static int indexl4 = 16;
    public static int indexl5 = 2;
    public static int indexl6 = 9;
    public static int indexl7 = 61;
    public static int indexm;
    public static int indexm0 = 18;
    public static int indexm1 = 12;
    public static int indexm2 = 3;
    public static int indexm4 = 17;
    public static int indexm5 = 3;
    public static int indexm6 = 10;
    public static int indexm7 = 62;
    public static int indexn = 1;
    public static int indexn0 = 19;
    /**
     * indexn1 = 15 follows indexm1 = 12, so positions 13 and 14 have no lower-case "1" name.
     */
    public static int indexn1 = 15;
    public static int indexn2 = 4;
    public static int indexn3;
    public static int indexn4 = 18;
    public static int indexn5 = 4;
    public static int indexn6 = 11;
    /**
     * indexn7 = 65 follows indexm7 = 62, so 63 and 64 are unnamed. Entries 63 and 64 of
     * coordinatorAttrs are therefore not reachable through this series.
     */
    public static int indexn7 = 65;
    public static int indexo = 2;
    public static int indexo0 = 20;
    public static int indexo1 = 16;
    public static int indexo2 = 5;
    public static int indexo3 = 1;
    public static int indexo4 = 19;
    public static int indexo5 = 5;
    public static int indexo6 = 12;
    public static int indexo7 = 66;
    public static int indexp0 = 21;
    public static int indexp3 = 2;
    public static int indexp4 = 20;
    public static int indexp5 = 6;
    public static int indexp6 = 13;
    public static int indexp7 = 67;
    public static int indexq0 = 22;
    public static int indexq1;
    public static int indexq2;
    public static int indexq3 = 3;
    public static int indexq4 = 21;
    public static int indexq5 = 7;
    public static int indexq6 = 14;
    public static int indexq7 = 68;
    public static int indexr0 = 23;
    public static int indexr2 = 2;
    public static int indexr4 = 22;
    public static int indexr5 = 8;
    public static int indexr6 = 15;
    public static int indexr7 = 69;
    public static int indexs0 = 24;
    public static int indexs2 = 4;
    public static int indexs3;
    public static int indexs4 = 23;
    public static int indexs5 = 9;
    public static int indexs6 = 16;
    public static int indexs7 = 70;
    public static int indext0 = 25;
    public static int indext2 = 7;
    public static int indext3 = 1;
    public static int indext4 = 24;
    public static int indext6 = 17;
    public static int indext7 = 71;
    public static int indexu;
    public static int indexu0 = 26;
    public static int indexu1;
    public static int indexu4 = 25;
    public static int indexu5;
    public static int indexu6 = 18;
    public static int indexu7 = 72;
    public static int indexv = 1;
    public static int indexv0 = 27;
    public static int indexv1 = 1;
    public static int indexv2 = 1;
    public static int indexv3;
    public static int indexv4 = 26;
    public static int indexv6 = 19;
    public static int indexv7 = 73;
    public static int indexw = 2;
    public static int indexw0 = 28;
    public static int indexw1 = 2;
    public static int indexw2 = 2;
    public static int indexw3 = 1;
    public static int indexw4 = 27;
    public static int indexw6 = 20;
    /**
     * 74 is the largest index constant in the class and the last valid slot of coordinatorAttrs.
     * Anything larger would overrun every array shown.
     */
    public static int indexw7 = 74;
    public static int indexx = 3;
    public static int indexx0 = 29;
    public static int indexx2 = 3;
    public static int indexx4 = 28;
    public static int indexx6 = 21;
    public static int indexy = 4;
    public static int indexy0 = 30;
    public static int indexy2 = 4;
    public static int indexy3;
    public static int indexy4 = 29;
    public static int indexy5;
    public static int indexy6 = 22;
    /**
     * Defaults to 0 even though its neighbours in the "7" series sit near 74. It is not the next
     * position after indexw7.
     */
    public static int indexy7;
    public static int indexz = 5;
    public static int indexz0 = 31;
    public static int indexz2 = 5;
    public static int indexz3 = 1;
    /**
     * indexz4 = 32 follows indexy4 = 29, skipping 30 and 31. The series tops out at indexE4 = 37,
     * which needs an array of at least 38 entries, such as textInputAttrs.
     */
    public static int indexz4 = 32;
    public static int indexz5 = 1;
    public static int indexz6 = 23;
    /**
     * indexz7 = 1 stands apart from the a7 to w7 run. It only makes sense with an array whose
     * second entry it is meant to read.
     */
    public static int indexz7 = 1;
    /**
     * 9 entries, so valid positions are 0 to 8. The entries ascend, with the smaller values first
     * and the larger ones after.
     */
    public static int[] viewAttrs = new int[]{16842964, 16843919, 16844096, 2130969174, 2130969226, 2130969568, 2130969569, 2130969570, 2130970184};
    /**
     * 4 entries, positions 0 to 3. Any index constant above 3 is out of range here.
     */
    public static int[] buttonAttrs = new int[]{2130970175, 2130970176, 2130970180, 2130970181};
    public static int[] chipAttrs = new int[]{2130969559, 2130969560, 2130969561};
    /**
     * 28 entries, positions 0 to 27, in ascending order with gaps between some neighbours.
     */
    public static int[] drawerAttrs = new int[]{2130968657, 2130968672, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130969381, 2130969382, 2130969474, 2130969694, 2130969701, 2130969838, 2130969840, 2130970463, 2130970464};
    public static int[] iconAttrs = new int[]{16843065, 2130969364, 2130969406, 2130969409, 2130969415, 2130969749, 2130970033, 2130970036, 2130970401, 2130970404, 2130970421, 2130970473, 2130970479, 2130970481, 2130970482, 2130970483};
    /**
     * 17 entries. 2130968680 sits at position 1 here but at position 0 in cardAttrs, so a position
     * learned from one array cannot be carried to another.
     */
    public static int[] imageAttrs = new int[]{2130968624, 2130968680, 2130969174, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969368, 2130969707, 2130969817, 2130969854, 2130969856, 2130969857, 2130969953};
    public static int[] labelAttrs = new int[]{16843072, 2130968989, 2130969434, 2130970008, 2130970019};
    /**
     * 25 entries. The same 2130968680 is at position 3 here, which confirms that shared ids keep
     * no common position across arrays.
     */
    public static int[] layoutAttrs = new int[]{16843039, 16843040, 16843840, 2130968680, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968719, 2130968720, 2130968721, 2130968722, 2130969340, 2130969632, 2130969633, 2130969634, 2130969854, 2130969856, 2130969857, 2130969861, 2130970008, 2130970019, 2130970032};
    public static int[] tabAttrs = new int[]{2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843};
    /**
     * 42 entries, positions 0 to 41. It is one of only two arrays shown that can take the top of
     * the upper-case "0" series.
     */
    public static int[] textAttrs = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968854, 2130968855, 2130968859, 2130968860, 2130968863, 2130968864, 2130968865, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968878, 2130968879, 2130968880, 2130968882, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130969210, 2130969365, 2130969385, 2130969391, 2130969958, 2130970008, 2130970019, 2130970042, 2130970316, 2130970332};
    public static int[] progressAttrs = new int[]{2130968853, 2130968874, 2130968875, 2130968876, 2130970005, 2130970066, 2130970068};
    public static int[] shapeAttrs = new int[]{2130969405, 2130969408, 2130969410, 2130969412, 2130969414};
    public static int[] spinnerAttrs = new int[]{2130968897, 2130968900};
    public static int[] switchAttrs = new int[]{2130968898, 2130969666, 2130970006};
    public static int[] toolbarAttrs = new int[]{2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130969030, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969259, 2130969332, 2130969700, 2130969983, 2130969985, 2130970185, 2130970198, 2130970200, 2130970369, 2130970371, 2130970372, 2130970380, 2130970381, 2130970384, 2130970387};
    /**
     * 2 entries, so only positions 0 and 1 are valid.
     */
    public static int[] menuAttrs = new int[]{2130969486, 2130969487};
    public static int[] cardAttrs = new int[]{2130968680, 2130969854, 2130969861};
    public static int[] sliderAttrs = new int[]{2130968912, 2130969174, 2130969249, 2130969250, 2130969365, 2130970042, 2130970057};
    public static int[] badgeAttrs = new int[]{2130968710, 2130968711};
    public static int[] navigationAttrs = new int[]{16842766, 2130968680, 2130968681, 2130968727, 2130969174, 2130969210, 2130969267, 2130969268, 2130969365, 2130969383, 2130969696, 2130969919, 2130969958, 2130970008, 2130970019, 2130970042, 2130970455};
    /**
     * A single entry, equal to badgeAttrs[0]. Only position 0, the default of every uninitialized
     * index field, is valid.
     */
    public static int[] dividerAttrs = new int[]{2130968710};
    public static int[] fabAttrs = new int[]{2130968680, 2130969630, 2130969632, 2130969633, 2130969634};
    public static int[] rangeAttrs = new int[]{2130969378, 2130969575};
    /**
     * 3 entries, positions 0 to 2. The smaller values sit first, like most arrays here.
     */
    public static int[] searchAttrs = new int[]{16843017, 16843264, 2130969334};
    public static int[] expandAttrs = new int[]{2130969630, 2130969632, 2130969633, 2130969634, 2130969854, 2130969856, 2130969857, 2130969859, 2130969861};
    public static int[] gradientAttrs = new int[]{2130969404, 2130969411, 2130970417, 2130970419, 2130970420};
    /**
     * 2130969414 is at position 4 both here and in shapeAttrs. That match is a coincidence of
     * layout and is not a rule other shared ids follow.
     */
    public static int[] radiusAttrs = new int[]{2130968997, 2130968998, 2130969013, 2130969409, 2130969414};
    public static int[] cornerAttrs = new int[]{2130968673, 2130968674, 2130968675, 2130968676, 2130968680};
    public static int[] strokeAttrs = new int[]{2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640};
    public static int[] colorAttrs = new int[]{16843296, 16843916, 2130969162, 2130970061, 2130970062, 2130970063, 2130970064};
    public static int[] appBarAttrs = new int[]{16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968680, 2130968681, 2130969041, 2130969174, 2130969384, 2130969386, 2130969388, 2130969389, 2130969392, 2130969393, 2130969848, 2130969958, 2130970008, 2130970019, 2130970187, 2130970188, 2130970386};
    public static int[] sheetAttrs = new int[]{16842766, 16843027, 2130968760, 2130969420, 2130970008, 2130970019};
    public static int[] snackbarAttrs = new int[]{16842766, 16843027, 2130968852, 2130969420, 2130970005, 2130970008, 2130970019, 2130970068};
    public static int[] stateAttrs = new int[]{16843277, 2130968680, 2130969103, 2130969104, 2130969105, 2130969106, 2130969824, 2130969936, 2130970550, 2130970551, 2130970552};
    public static int[] animationAttrs = new int[]{16843191, 16843192, 16843193, 16843194, 2130969431, 2130969445, 2130969446, 2130969453, 2130969454, 2130969459};
    public static int[] dialogAttrs = new int[]{16843237, 2130968828, 2130968854, 2130968856, 2130968857, 2130968858, 2130968859, 2130969958, 2130970008, 2130970019, 2130970177, 2130970187, 2130970188};
    public static int[] paddingAttrs = new int[]{16843015, 2130968753, 2130968755, 2130968757, 2130968758, 2130968763, 2130968844, 2130968861, 2130969214, 2130969221, 2130970457};
    public static int[] shadowAttrs = new int[]{2130970178, 2130970179};
    public static int[] marginAttrs = new int[]{2130969134, 2130969139, 2130969140, 2130969142, 2130969476};
    /**
     * Both entries also appear in paddingAttrs, at positions 5 and 10 there. In this array they
     * sit at 0 and 1.
     */
    public static int[] insetAttrs = new int[]{2130968763, 2130970457};
    /**
     * This pair also appears at positions 37 and 38 of textAttrs and at positions 4 and 5 of
     * sheetAttrs.
     */
    public static int[] borderAttrs = new int[]{2130970008, 2130970019};
    public static int[] radiusAttrs2 = new int[]{2130969100, 2130970186};
    public static int[] elevationAttrs = new int[]{2130970342, 2130970343, 2130970344, 2130970345, 2130970406, 2130970407, 2130970408};
    public static int[] behaviorAttrs = new int[]{16843958, 16844144, 16844159, 2130969330, 2130969574};
    public static int[] fontAttrs = new int[]{16842804, 16844159, 2130969574};
    public static int[] tintAttrs = new int[]{2130968680, 2130968899, 2130969465};
    public static int[] rippleAttrs = new int[]{2130969603, 2130969605, 2130969817, 2130970199, 2130970370};
    public static int[] checkAttrs = new int[]{16843093, 16843097, 16843173, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969234, 2130969248, 2130969631, 2130970008};
    public static int[] pickerAttrs = new int[]{2130968617, 2130968680, 2130969174, 2130969379, 2130969380, 2130969387, 2130969429, 2130969430, 2130969432, 2130969435, 2130969437, 2130969438, 2130969442, 2130969443, 2130969444, 2130969456, 2130969457, 2130969458, 2130969459, 2130969469, 2130969470, 2130969473, 2130969704, 2130969706};
    public static int[] chipGroupAttrs = new int[]{2130968911, 2130969022, 2130969226, 2130969233, 2130969235, 2130969236, 2130969357, 2130969358, 2130969440, 2130969452, 2130969708, 2130969854, 2130969859, 2130969861, 2130969986, 2130970008, 2130970019, 2130970196};
    /**
     * 38 entries, positions 0 to 37, matching the highest value of the "4" index series.
     */
    public static int[] textInputAttrs = new int[]{16842931, 16842964, 16842973, 16843039, 2130968730, 2130969139, 2130969140, 2130969160, 2130969174, 2130969207, 2130969357, 2130969430, 2130969433, 2130969436, 2130969437, 2130969438, 2130969439, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969455, 2130969457, 2130969459, 2130969460, 2130969706, 2130970008, 2130970019, 2130970172, 2130970192, 2130970193, 2130970194, 2130970195, 2130970395};
    /**
     * A single entry, also found at position 1 of switchAttrs. Here only position 0 is valid.
     */
    public static int[] counterAttrs = new int[]{2130969666};
    public static int[] hintAttrs = new int[]{2130969752, 2130970462};
    public static int[] errorAttrs = new int[]{2130969421};
    public static int[] helperAttrs = new int[]{2130968718};
    public static int[] endIconAttrs = new int[]{16842804, 16843039, 16843087, 16843088, 2130968680, 2130969108, 2130969111, 2130969174, 2130969333, 2130969366, 2130969568, 2130969569, 2130969817, 2130970187, 2130970188, 2130970312, 2130970368};
    public static int[] startIconAttrs = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968643, 2130968644, 2130968661, 2130968669, 2130968680, 2130968901, 2130968988, 2130969110, 2130969341, 2130969357, 2130969366, 2130969394, 2130969478, 2130969931, 2130969932, 2130969992, 2130969993, 2130969994, 2130970197, 2130970207, 2130970456, 2130970471};
    public static int[] prefixAttrs = new int[]{2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046};
    public static int[] suffixAttrs = new int[]{2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130970008, 2130970019, 2130970187, 2130970188};
    public static int[] boxAttrs = new int[]{16843039, 16843040, 16843840, 2130968680, 2130968712, 2130969035, 2130970008, 2130970019};
    /**
     * 41 entries, positions 0 to 40. It is one short of taking indexI0 = 41.
     */
    public static int[] materialAttrs = new int[]{16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968845, 2130969355, 2130969356, 2130969468, 2130969471, 2130969753, 2130970339, 2130970340, 2130970341, 2130970346, 2130970347, 2130970348, 2130970352, 2130970353, 2130970354, 2130970355, 2130970356, 2130970360, 2130970361, 2130970362, 2130970363, 2130970401, 2130970402, 2130970403, 2130970405, 2130970409, 2130970410, 2130970411, 2130970412, 2130970413, 2130970414, 2130970415, 2130970416, 2130970418, 2130970420};
    public static int[] outlineAttrs = new int[]{2130970071, 2130970072, 2130970073};
    public static int[] filledAttrs = new int[]{16843039, 2130968615, 2130968646, 2130968677, 2130968680, 2130968681, 2130969174, 2130969692, 2130970008, 2130970019};
    public static int[] scrimAttrs = new int[]{2130970525};
    public static int[] overlayAttrs = new int[]{2130970457};
    public static int[] clipAttrs = new int[]{16842754, 16842994, 16843087};
    /**
     * 27 entries in ascending order, with small gaps where a value is skipped.
     */
    public static int[] themeAttrs = new int[]{2130970220, 2130970221, 2130970222, 2130970223, 2130970224, 2130970225, 2130970226, 2130970227, 2130970228, 2130970229, 2130970230, 2130970231, 2130970232, 2130970233, 2130970234, 2130970235, 2130970236, 2130970237, 2130970238, 2130970239, 2130970240, 2130970241, 2130970243, 2130970244, 2130970246, 2130970247, 2130970248};
    public static int[] transitionAttrs = new int[]{2130970321};
    /**
     * 75 entries, positions 0 to 74. It is the longest array shown and the only one that fits the
     * high end of the "6" and "7" index series.
     */
    public static int[] coordinatorAttrs = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969087, 2130969088, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969222, 2130969223, 2130969232, 2130969360, 2130969361, 2130969362, 2130969363, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969886, 2130969887, 2130969888, 2130969915, 2130969916, 2130969917, 2130970008, 2130970019, 2130970165, 2130970166, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171, 2130970204, 2130970205, 2130970206};
    public static int[] tooltipAttrs = new int[]{16842804, 2130969208, 2130969209};
    /**
     * 9 entries, positions 0 to 8, ascending from the smaller values to the larger ones.
     */
    public static int[] popupAttrs = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968680, 2130970041};
}
