CREATE TABLE articles (id INTEGER PRIMARY KEY, title TEXT, img TEXT, body TEXT, fav INTEGER DEFAULT 0);
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 80)
INSERT INTO articles (id, title, img, body)
SELECT i, CASE i % 3 WHEN 1 THEN 'Green tea ' WHEN 2 THEN 'Rice bowl ' ELSE 'Tea cake ' END || i, 'img' || (i % 3) || '.png',
       'How to make dish ' || i || ' and what goes with it.'
FROM n;
