/*
 * Dense double matrix offering transpose, product and inverse; each returns a new Matrix and
 * leaves the receiver unchanged. Sizes are fixed at construction, and no method checks that its
 * operands fit.
 */
package com.android.test.test;

// 矩阵类：转置、乘法和求逆，供四参数和七参数计算使用
public class Matrix {
    private int row, col;
    private double[][] elem;

    public Matrix(int row, int col) {
        this.row = row;
        this.col = col;
        elem = new double[row][col];
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    public double getElem(int i, int j) {
        return elem[i][j];
    }

    public void setElem(int i, int j, double value) {
        elem[i][j] = value;
    }

    /**
     * 求转置矩阵
     */
    public Matrix transpose() {
        // The dimensions swap, so a 2×3 matrix gives a 3×2 result.
        Matrix T = new Matrix(col, row);
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                T.elem[j][i] = elem[i][j];
            }
        }
        return T;
    }

    /**
     * 矩阵乘法 this·m，m的行数等于本矩阵的列数
     */
    public Matrix mult(Matrix m) {
        Matrix P = new Matrix(row, m.col);
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < m.col; j++) {
                double sum = 0;
                // k runs over this matrix's columns and also indexes m's rows, so m must have
                // exactly col rows for the product to be correct.
                for (int k = 0; k < col; k++) {
                    sum += elem[i][k] * m.elem[k][j];
                }
                P.elem[i][j] = sum;
            }
        }
        return P;
    }

    /**
     * 方阵求逆：Gauss-Jordan消元，按列选主元
     */
    public Matrix inverse() {
        int n = row;
        // Works on the augmented block [A | I]: once the left half is reduced to the identity, the
        // right half holds the inverse. Only row is read, so the matrix is taken to be square.
        double[][] a = new double[n][2 * n];
        for (int i = 0; i < n; i++) {
            System.arraycopy(elem[i], 0, a[i], 0, n);
            a[i][n + i] = 1;
        }
        for (int k = 0; k < n; k++) {
            // Picks the row at or below k with the largest absolute entry in column k. For
            // {{0,1,2},{1,0,3},{4,-3,8}} the first pivot is 4 from row 2, which avoids dividing by
            // the zero in row 0.
            int p = k;
            for (int i = k + 1; i < n; i++) {
                if (Math.abs(a[i][k]) > Math.abs(a[p][k])) {
                    p = i;
                }
            }
            double[] t = a[k];
            a[k] = a[p];
            a[p] = t;
            // A zero pivot, as in a singular matrix, is not detected; dividing by it fills the row
            // with infinities or NaN and throws nothing.
            double pivot = a[k][k];
            for (int j = 0; j < 2 * n; j++) {
                a[k][j] /= pivot;
            }
            // Clears column k from rows both above and below the pivot, so no back substitution is
            // needed.
            for (int i = 0; i < n; i++) {
                double f = a[i][k];
                if (i != k && f != 0) {
                    for (int j = 0; j < 2 * n; j++) {
                        a[i][j] -= f * a[k][j];
                    }
                }
            }
        }
        Matrix I = new Matrix(n, n);
        for (int i = 0; i < n; i++) {
            System.arraycopy(a[i], n, I.elem[i], 0, n);
        }
        return I;
    }
}
